package com.quatetec.edu.ui.adapter.index;

import com.quatetec.edu.ui.adapter.index.factory.TypeFactory;

/**
 * An item of IndexAdapter: it asks the factory for its view type (a layout id).
 */
public interface Visitable {
    int type(TypeFactory typeFactory);
}
