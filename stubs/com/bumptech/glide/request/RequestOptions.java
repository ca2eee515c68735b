// Stand-in for Glide's RequestOptions: options kept apart from a request and applied to it later
// (see BaseRequestOptions.apply).
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
}
