/*
 * Payload of querySecond: the list of TwoProjectBean entries under the JSON key secondProducts.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeProjectBean implements Serializable {
    private List<TwoProjectBean> secondProducts;

    public List<TwoProjectBean> getSecondProducts() { return secondProducts; }
}
