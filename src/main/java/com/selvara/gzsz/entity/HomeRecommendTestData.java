package com.selvara.gzsz.entity;

/**
 * One picture of the home fragment's recommend waterfall: an image resource and its size in pixels.
 */
public class HomeRecommendTestData {
    private int id;
    private int uri;
    private int width;
    private int height;

    public HomeRecommendTestData(int id, int uri, int width, int height) {
        this.id = id;
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    public int getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
