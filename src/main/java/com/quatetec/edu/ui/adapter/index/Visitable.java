/*
 * Lets an item report its row type by asking a TypeFactory.
 */
package com.quatetec.edu.ui.adapter.index;

import com.quatetec.edu.ui.adapter.index.factory.TypeFactory;

public interface Visitable {
    int type(TypeFactory typeFactory);
}
