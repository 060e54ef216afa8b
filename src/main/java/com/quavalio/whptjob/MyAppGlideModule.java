/*
 * Extends AppGlideModule without overriding anything, so Glide keeps its default configuration.
 */
package com.quavalio.whptjob;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
