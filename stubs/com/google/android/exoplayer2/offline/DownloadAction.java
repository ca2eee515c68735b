// Stand-in for ExoPlayer 2's DownloadAction, the download request that MediaPreparer creates. Only the type is named.
package com.google.android.exoplayer2.offline;

public abstract class DownloadAction {
}
