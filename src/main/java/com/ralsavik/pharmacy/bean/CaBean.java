package com.ralsavik.pharmacy.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Wraps either a section header title or one Bean item, so one list mixes both.
 */
public class CaBean extends SectionEntity<Bean> {

    public CaBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CaBean(Bean bean) {
        super(bean);
    }
}
