// Stand-in for ExoPlayer 2's download request (DownloadAction / DownloadRequest) under the shrunk
// name MediaPreparer imports, com.google.android.exoplayer2.offline.i1i1ii111iii. Only the type is named.
package com.google.android.exoplayer2.offline;

public abstract class i1i1ii111iii {
}
