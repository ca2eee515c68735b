package unnamed;

import java.io.IOException;

/**
 * Scanner for a chain of atoms, each starting with a four-byte size and a four-byte type.
 */
public final class Mp4AtomScanner {

    public static final int maxReadSize = 4 * 1024; // 4kB

    public static final int[] knownTypes = {};

    /**
     * Scans the atoms starting at the current position. Returns true if a data atom
     * lists a known type and one of the target atoms is reached.
     * The input must be at the beginning of an atom prior calling this method.
     *
     * @param streamInput the input to scan
     * @return whether a known type was found and a target atom was reached
     */
    public static boolean scanAll(StreamInput streamInput)
            throws IOException, InterruptedException {
        return scanAtoms(streamInput, true);
    }

    /**
     * Scans the atoms starting at the current position. Returns true if a data atom
     * lists a known type and no target atom is reached within the scanned range.
     * The input must be at the beginning of an atom prior calling this method.
     *
     * @param streamInput the input to scan
     * @return whether a known type was found and no target atom was reached
     */
    public static boolean scanAny(StreamInput streamInput)
            throws IOException, InterruptedException {
        return scanAtoms(streamInput, false);
    }

    public static boolean isKnownType(int type) {
        // Any type whose upper three bytes match the prefix code is accepted
        if ((type >>> 8) == ByteTools.parseCode("")) {
            return true;
        }
        for (int knownType : knownTypes) {
            if (knownType == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads atom headers from the current position, up to {@link #maxReadSize} bytes or the
     * input length. Returns false for an atom smaller than its header or for a data atom
     * without a known type; otherwise returns whether a known type was found and whether
     * reaching a target atom matches {@code scanAllAtoms}.
     */
    public static boolean scanAtoms(
            StreamInput streamInput, boolean scanAllAtoms) throws IOException, InterruptedException {
        long inputLength = streamInput.getLength();
        int bytesToSearch = (int) (inputLength == -1 || inputLength > maxReadSize
                ? maxReadSize : inputLength);
        int bytesSearched = 0;

        boolean uncertainFileType = false;
        boolean foundTargetAtom = false;
        ParsableBuffer buffer = new ParsableBuffer(64);

        // First 4 bytes contain the size of atom
        while (bytesSearched < bytesToSearch) {
            int atomHeaderBytesRead = 8;
            buffer.ensureCapacity(atomHeaderBytesRead);
            streamInput.readFully(buffer.data, 0, atomHeaderBytesRead);

            // Then 4 bytes contain the type of atom
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();

            if (atomSize == 1) {
                // A size of 1 means that a 64-bit size follows the type
                atomHeaderBytesRead = 16;
                streamInput.readFully(buffer.data, 8, 8);
                buffer.setPosition(8);

                atomSize = buffer.readLong();
            } else if (atomSize == 0) {
                long endPosition = streamInput.getLength();
                if (endPosition != -1) {
                    atomSize = endPosition - streamInput.getPosition() + atomHeaderBytesRead;
                }
            }

            if (atomSize < atomHeaderBytesRead) {
                // The file is invalid because the atom size is less than the bytes already read
                return false;
            }

            bytesSearched += atomHeaderBytesRead;

            if (atomType == AtomType.IGNORED) {
                // Only the header of this atom is consumed
                continue;
            }

            if (atomType == AtomType.TARGET_A || atomType == AtomType.TARGET_B) {
                // An atom we're looking for was found
                foundTargetAtom = true;
                break;
            }

            if (bytesSearched + atomSize - atomHeaderBytesRead >= bytesToSearch) {
                // The atom extends past the search range
                break;
            }

            int atomBytesToSkip = (int) (atomSize - atomHeaderBytesRead);
            bytesSearched += atomBytesToSkip;
            if (atomType == AtomType.DATA) {
                if (atomBytesToSkip < 8) {
                    return false;
                }
                // Check the four-byte type codes in this atom against the known types
                buffer.ensureCapacity(atomBytesToSkip);
                streamInput.readFully(buffer.data, 0, atomBytesToSkip);
                int sizeToParse = atomBytesToSkip;
                for (int i = 0; i < sizeToParse / 4; i++) {
                    if (i == 1) {
                        // The second four-byte word is not a type code
                        buffer.skipBytes(4);
                        continue;
                    }
                    int atomTypeToCheck = buffer.readInt();
                    if (isKnownType(atomTypeToCheck)) {
                        uncertainFileType = true;
                        break;
                    }
                }
                if (!uncertainFileType) {
                    return false;
                }
            } else if (atomBytesToSkip != 0) {
                streamInput.skip(atomBytesToSkip);
            }
        }

        return uncertainFileType && scanAllAtoms == foundTargetAtom;
    }
}
