/*
 * Holds a list of SearchObject entries, stored and returned by reference. toString prints the list
 * through each element's own toString.
 */
package com.quatetix.Model.Util;

import java.util.List;

public class SearchList {
    private List<SearchObject> objects;

    public List<SearchObject> getObjects() {
        return objects;
    }

    public void setObjects(List<SearchObject> objects) {
        this.objects = objects;
    }

    @Override
    public String toString() {
        return "SearchList{" +
                "objects=" + objects +
                '}';
    }
}
