// Stands in for the Alipay SDK's JSON array (org.json.alipay.a; the SDK is not served): Android's
// JSONArray, built from text without a checked exception.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class a extends JSONArray {
    public a(String json) {
        super(parse(json));
    }

    private static List<Object> parse(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                values.add(array.opt(i));
            }
            return values;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
