package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Utility class for Uri's.
 */
public final class UriUtils {
    /**
     * Index of the scheme colon, or -1 if there is no scheme.
     */
    public static final int INDEX_SCHEME_COLON = 0;
    /**
     * Index where the path starts.
     */
    public static final int INDEX_PATH = 1;
    /**
     * Index where the query starts.
     */
    public static final int INDEX_QUERY = 2;
    /**
     * Index where the fragment starts.
     */
    public static final int INDEX_FRAGMENT = 3;
    /**
     * Number of indexes returned by {@link #indexUriParts(String)}.
     */
    public static final int INDEX_COUNT = 4;

    /**
     * Removes "." and ".." segments from the path between start and end.
     */
    public static String removeDotSegments(StringBuilder filtered, int start, int end) {
        if (start >= end) {
            return filtered.toString();
        }

        if (filtered.charAt(start) == '/') {
            start += 1;
        }
        int startSegment = start;
        int i = start;
        while (i <= end) {
            int endIndex;
            if (i == end) {
                endIndex = i;
            } else if (filtered.charAt(i) == '/') {
                // Include the trailing slash in the removed range.
                endIndex = i + 1;
            } else {
                i++;
                continue;
            }
            if (i == startSegment + 1 && filtered.charAt(startSegment) == '.') {
                // '.'
                filtered.delete(startSegment, endIndex);
                end -= (endIndex - startSegment);
                i = startSegment;
            } else if (i == startSegment + 2 && filtered.charAt(startSegment) == '.'
                    && filtered.charAt(startSegment + 1) == '.') {
                // '..': also remove the previous segment.
                int index = filtered.lastIndexOf("/", startSegment - 2) + 1;
                int eIndex = (index > start) ? index : start;
                filtered.delete(eIndex, endIndex);
                end -= (endIndex - eIndex);
                startSegment = index;
                i = index;
            } else {
                i++;
                startSegment = i;
            }
        }
        return filtered.toString();
    }

    public static Uri resolveUri(String baseStr, String reference) {
        String resolved = resolveReference(baseStr, reference);
        return Uri.parse(resolved);
    }

    /**
     * Resolve a reference uri against a baseline. A null baseline or reference is treated as an
     * empty string.
     *
     * @param baselineUri The baseline uri, may be null.
     * @param referenceUri The reference uri, may be null.
     * @return The resolved uri string.
     */
    public static String resolveReference(String baselineUri, String referenceUri) {
        StringBuilder resolvedUri = new StringBuilder();

        String baseline = (baselineUri != null ? baselineUri : "");
        String reference = (referenceUri != null ? referenceUri : "");

        int[] referenceIndexes = indexUriParts(reference);
        if (referenceIndexes[INDEX_SCHEME_COLON] != -1) {
            // The reference has a scheme, use it as is.
            resolvedUri.append(reference);
            removeDotSegments(resolvedUri,
                    referenceIndexes[INDEX_PATH],
                    referenceIndexes[INDEX_QUERY]);
            return resolvedUri.toString();
        }
        int[] baselineIndexes = indexUriParts(baseline);

        if (referenceIndexes[INDEX_FRAGMENT] == 0) {
            // Fragment only, use baseline without its fragment + reference.
            return resolvedUri.append(baseline, /*start*/0,
                    baselineIndexes[INDEX_FRAGMENT]).append(reference).toString();
        }
        if (referenceIndexes[INDEX_QUERY] == 0) {
            // Query only, use baseline without its query + reference.
            return resolvedUri.append(baseline, /*start*/0,
                    baselineIndexes[INDEX_QUERY]).append(reference).toString();
        }
        if (referenceIndexes[INDEX_PATH] != 0) {
            // The reference has an authority, keep only the baseline scheme.
            int baseScheme = baselineIndexes[INDEX_SCHEME_COLON] + /*Offset for :*/1;
            resolvedUri.append(baseline, /*start*/0, baseScheme).append(reference);
            return removeDotSegments(resolvedUri,
                    /*offset*/baseScheme + referenceIndexes[INDEX_PATH],
                    /*offset*/baseScheme + referenceIndexes[INDEX_QUERY]);
        }
        if (reference.charAt(referenceIndexes[INDEX_PATH]) == '/') {
            // Absolute path, use baseline scheme and authority + reference.
            resolvedUri.append(baseline,
                    /*start*/0,
                    /*end*/baselineIndexes[INDEX_PATH]).append(reference);
            return removeDotSegments(resolvedUri,
                    baselineIndexes[INDEX_PATH],
                    baselineIndexes[INDEX_PATH] + referenceIndexes[INDEX_QUERY]);
        }
        if (baselineIndexes[INDEX_SCHEME_COLON] + 2 < baselineIndexes[INDEX_PATH]
                && baselineIndexes[INDEX_PATH] == baselineIndexes[INDEX_QUERY]) {
            // The baseline has an authority and an empty path, join them with '/'.
            resolvedUri.append(baseline,
                    /*start*/0,
                    /*end*/baselineIndexes[INDEX_PATH]).append('/').append(reference);
            return removeDotSegments(resolvedUri,
                    baselineIndexes[INDEX_PATH],
                    baselineIndexes[INDEX_PATH] + referenceIndexes[INDEX_QUERY] + /*offset /*/1);
        }

        // Replace the last segment of the baseline path with the reference.
        int segmentIndex = baseline.lastIndexOf('/',
                baselineIndexes[INDEX_QUERY] - 1);
        int baseSegmentOffset = (segmentIndex == -1)
                ? baselineIndexes[INDEX_PATH]
                : (segmentIndex + 1);
        resolvedUri.append(baseline,
                /*start*/0,
                baseSegmentOffset).append(reference);
        return removeDotSegments(resolvedUri,
                baselineIndexes[INDEX_PATH],
                baseSegmentOffset + referenceIndexes[INDEX_QUERY]);
    }

    /**
     * This method computes the indexes of the scheme colon, path, query and fragment
     * portions of the {@param uriString}.
     */
    public static int[] indexUriParts(String uriString) {
        int[] parts = new int[INDEX_COUNT];

        if (TextUtils.isEmpty(uriString)) {
            parts[INDEX_SCHEME_COLON] = -1;
            return parts;
        }
        // The fragment starts at '#', or at the end if there is none.
        int end = uriString.length();
        int fragmentIndex = uriString.indexOf('#');
        if (fragmentIndex != -1) {
            end = fragmentIndex;
        }
        int queryIndex = uriString.indexOf('?');
        if (queryIndex == -1 || queryIndex > end) {
            queryIndex = end;
        }
        // A colon only marks a scheme if it comes before the first '/' and the query.
        int slashIndex = uriString.indexOf('/');
        int schemeLimit = (slashIndex == -1 || slashIndex > queryIndex) ? queryIndex : slashIndex;
        int schemeEnd = uriString.indexOf(':');
        if (schemeEnd > schemeLimit) {
            schemeEnd = -1;
        }
        boolean hasSchemeAuthority =
                ((schemeEnd + 2) < queryIndex)
                        && (uriString.charAt(schemeEnd + 1) == '/')
                        && (uriString.charAt(schemeEnd + 2) == '/');
        int pathIndex;
        if (hasSchemeAuthority) {
            // The authority runs from "//" up to the next '/'.
            pathIndex = uriString.indexOf('/', schemeEnd + 3);
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
        } else {
            pathIndex = schemeEnd + 1;
        }
        parts[INDEX_SCHEME_COLON] = schemeEnd;
        parts[INDEX_PATH] = pathIndex;
        parts[INDEX_QUERY] = queryIndex;
        parts[INDEX_FRAGMENT] = end;
        return parts;
    }

    /**
     * Returns a copy of the uri without the query parameter of the given name.
     *
     * @param url       The uri to copy.
     * @param paramName The name of the query parameter to remove.
     */
    public static Uri removeQueryParam(Uri url, String paramName) {
        final Uri.Builder builder = url.buildUpon();
        builder.clearQuery();
        for (String param : url.getQueryParameterNames()) {
            if (!param.equals(paramName)) {
                for (String value : url.getQueryParameters(param)) {
                    builder.appendQueryParameter(param, value);
                }
            }
        }
        return builder.build();
    }
}
