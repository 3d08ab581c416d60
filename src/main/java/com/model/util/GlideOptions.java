package com.model.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, as Glide's annotation processor would make it (no extensions
 * are declared, so it adds nothing to RequestOptions). GlideRequests stores every default
 * options object as one of these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
