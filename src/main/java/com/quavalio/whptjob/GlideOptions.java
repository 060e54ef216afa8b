package com.quavalio.whptjob;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type, which GlideRequests stores as its default options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
