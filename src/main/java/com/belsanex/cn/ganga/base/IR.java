/*
 * Gives a fixed folder prefix, with a leading and a trailing slash, for class-path resource
 * lookups.
 */
package com.belsanex.cn.ganga.base;

public final class IR {
    /**
     * The class-path folder that holds the adapter's config resource.
     */
    public static String Base() {
        return "/assets/";
    }
}
