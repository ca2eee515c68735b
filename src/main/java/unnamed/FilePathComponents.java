/*
 * Holds a file path split into a root file and an ordered list of segment files, with value
 * equality over both. copy and copyDefault build new instances rather than changing one, and
 * subPath rebuilds a relative path from a slice of the segments. The segment list is stored as
 * passed in, not copied, so later changes to it by the caller show through every getter.
 */
package unnamed;

import java.io.File;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilePathComponents {
    @NotNull
    public final File root;
    @NotNull
    public final List<File> segments;

    public FilePathComponents(@NotNull File root, @NotNull List<? extends File> segments) {
        super();
        ParamChecks.checkNotNullParameter(root, "root");
        ParamChecks.checkNotNullParameter(segments, "segments");
        this.root = root;
        // The cast only widens the declared element type; the caller's list object itself becomes
        // the field.
        this.segments = (List<File>) segments;
    }

    // Bit 1 keeps the current root, bit 2 keeps the current segments.
    public static FilePathComponents copyDefault(FilePathComponents s, File f, List list, int mask, Object o) {
        if ((mask & 0x1) != 0x0) {
            f = s.root;
        }
        if ((mask & 0x2) != 0x0) {
            list = s.segments;
        }
        return s.copy(f, list);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilePathComponents)) {
            return false;
        }
        final FilePathComponents s = (FilePathComponents) o;
        // Equal only when both the root and the whole segment list match.
        return ParamChecks.areEqual(this.root, s.root) && ParamChecks.areEqual(this.segments, s.segments);
    }

    @Override
    public int hashCode() {
        // Combines the two parts as root * 31 + segments, matching the fields that equals
        // compares.
        return this.root.hashCode() * 31 + this.segments.hashCode();
    }

    @NotNull
    public final List<File> getSegments() {
        return this.segments;
    }

    @NotNull
    public final List<File> getSegmentFiles() {
        return this.segments;
    }

    @NotNull
    public final File getRootFile() {
        return this.root;
    }

    @NotNull
    public final File getRootFileAlias() {
        return this.root;
    }

    public final int getSegmentCount() {
        return this.segments.size();
    }

    @NotNull
    public final File subPath(final int n, final int n2) {
        // Requires 0 <= n <= n2 <= segment count; with 3 segments, (1, 3) passes while (2, 4)
        // throws because 4 exceeds 3.
        if (n < 0 || n > n2 || n2 > this.getSegmentCount()) {
            throw new IllegalArgumentException();
        }
        final String separator = File.separator;
        ParamChecks.checkNotNullExpressionValue(separator, "separator");
        // subList(n, n2) takes segments n up to but excluding n2, joined with File.separator into
        // one relative path.
        return new File(CollectionUtils.joinToString((Iterable) this.segments.subList(n, n2), separator, null, null, 0, null, null, 62, null));
    }

    @NotNull
    public final String getRootPath() {
        final String path = this.root.getPath();
        ParamChecks.checkNotNullExpressionValue(path, "root.path");
        return path;
    }

    @NotNull
    public final FilePathComponents copy(@NotNull final File file, @NotNull final List<? extends File> list) {
        ParamChecks.checkNotNullParameter(file, "root");
        ParamChecks.checkNotNullParameter(list, "segments");
        return new FilePathComponents(file, list);
    }

    public final boolean hasRootPath() {
        final CharSequence rootPath = this.root.getPath();
        ParamChecks.checkNotNullExpressionValue(rootPath, "root.path");
        // True only when the root's path has at least one character.
        return rootPath.length() > 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
    }
}
