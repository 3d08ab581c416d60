/*
 * Pairs a type with a name and exposes the name as the index field for the indexable list,
 * ignoring any pinyin value passed in.
 */
package com.model.camera.entity;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class ChooseTranslateBean implements Serializable, IndexableEntity {


    public String type;
    public String name;

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
