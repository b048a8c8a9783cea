/*
 * Top-level wrapper parsed from the search header's field JSON; each object becomes one form input
 * and one request parameter.
 */
package com.quatetix.Model;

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
        return "SearchList{" + "objects=" + objects + '}';
    }
}
