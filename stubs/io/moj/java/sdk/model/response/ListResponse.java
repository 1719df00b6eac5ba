// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.response;

import java.util.ArrayList;
import java.util.List;

/** A page of records. JSON: {"data": [...]}. */
public class ListResponse<T> {
    private List<T> data;

    public ListResponse() {
    }

    public List<T> getData() {
        return data != null ? data : new ArrayList<>();
    }

    public List<T> a() {
        return getData();
    }
}
