/*
 * A tree node for a picker: each node has a name, a code and optional child nodes of the same
 * type. The picker label comes from getPickerViewText.
 */
package com.syrivel.im.message.bean;

import com.syrivel.im.message.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class AreasEntity implements Serializable, IPickerViewData {

    /**
     * Null until set. Callers walking the tree must treat null and an empty list alike as having
     * no children.
     */
    private List<AreasEntity> children;
    private String name;
    private String code;

    public List<AreasEntity> getChildren() {
        return children;
    }

    public void setChildren(List<AreasEntity> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getPickerViewText() {
    // The picker shows the name field directly, so a node with a null name gets a null label.
    return name;
    }
}
