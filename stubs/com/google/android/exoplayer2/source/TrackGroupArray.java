// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.TrackGroupArray (the track groups
// of a media source). MediaPreparer only names the type.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
