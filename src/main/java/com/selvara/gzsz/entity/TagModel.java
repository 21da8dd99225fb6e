/*
 * Pairs a tag string with a nullable hot flag; both equality and the string form go through the
 * tag alone.
 */
package com.selvara.gzsz.entity;

import android.support.annotation.NonNull;

public class TagModel {
    private String tag;
    private Boolean isHot;


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Boolean getHot() {
        return isHot;
    }

    public void setHot(Boolean hot) {
        isHot = hot;
    }
    public TagModel(String tag,Boolean isHot){
        this.tag = tag;
        this.isHot = isHot;
    }

    /**
     * True only for another TagModel with an equal tag, ignoring hot flags, so list lookups match
     * on the text alone; a null tag here throws.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof TagModel){
            TagModel model = (TagModel) obj;
            return this.getTag().equals(model.getTag());
        }else {
            return false;
        }
    }

    /**
     * Returns the bare tag, so printing the model shows just its text.
     */
    @NonNull
    @Override
    public String toString() {
        return this.getTag();
    }
}
