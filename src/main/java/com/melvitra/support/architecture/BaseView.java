package com.melvitra.support.architecture;

/**
 * Marks the view of an MVP contract, tied to its presenter type.
 */
public interface BaseView<P> {
}
