/*
 * Holds a card's name and picture, which can be set directly or through the constructor.
 */
package com.selvara.gome.gbusiness.entity;

/**
 * 优惠面板.
 */

public class CardPBean {
    public String cardName;
    public String cardPic;

    public CardPBean() {
    }

    public CardPBean(String cardName, String cardPic) {
        this.cardName = cardName;
        this.cardPic = cardPic;
    }
}
