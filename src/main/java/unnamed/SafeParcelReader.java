/*
 * Reads fields from a Parcel laid out as a sequence of headers and payloads. Each field header is
 * an int: the low 16 bits hold the field id and the high 16 bits the payload size, and when the
 * high bits are all ones the real size is in the next int. readObjectHeader returns an object's
 * end position. A creator then loops over readHeader plus one read or skipField per field until
 * that position, and finishObject checks that the cursor landed exactly on it. Bad headers and
 * size mismatches throw ParseException with the parcel's position and size.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SafeParcelReader {

    /**
     * Unchecked, so read errors propagate out of a createFromParcel method without being declared.
     */
    public static class ParseException extends RuntimeException {

        public ParseException(String string, Parcel parc) {
            super(string + " Parcel: pos=" + parc.dataPosition() + " size=" + parc.dataSize());
        }
    }

    public static int getFieldId(int i) {
        return i & '\uffff';
    }

    public static int readHeader(Parcel parc) {
        return parc.readInt();
    }

    public static int readInt(Parcel parc, int i) {

        // Reads the size from the header, which may consume an extra int, and throws unless that
        // size is 4.
        assertSize(parc, i, 4);

        return parc.readInt();
    }

    public static long readLong(Parcel parc, int i) {

        assertSize(parc, i, 8);

        return parc.readLong();
    }

    public static Bundle readBundle(Parcel parc, int i) {

        int j = readSize(parc, i);
        // Records where the payload starts so the cursor can be reset to start + size afterwards.
        // This leaves the cursor at the next header whatever readBundle actually consumed.
        int start = parc.dataPosition();

        // A zero size stands for a null value, and nothing further is read.
        if (j == 0) return null;

        Bundle ret = parc.readBundle();
        parc.setDataPosition(start + j);

        return ret;
    }

    public static IBinder readIBinder(Parcel parc, int i) {

        int j = readSize(parc, i);

        int start = parc.dataPosition();

        if (j == 0) return null;

        IBinder ret = parc.readStrongBinder();

        parc.setDataPosition(start + j);

        return ret;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parc, int i, Parcelable.Creator<T> creator) {

        int j = readSize(parc, i);

        int start = parc.dataPosition();

        if (j == 0) return null;

        T ret = creator.createFromParcel(parc);

        parc.setDataPosition(start + j);

        return ret;
    }

    public static Boolean readBooleanObject(Parcel parc, int i) {

        int j = readSize(parc, i);

        if (j == 0) return null;

        // Compares the size already read without touching the parcel; a Boolean payload must be
        // exactly 4 bytes.
        assertSize(parc, i, j, 4);

        return parc.readInt() != 0;
    }

    public static Double readDoubleObject(Parcel parc, int i) {

        int j = readSize(parc, i);

        if (j == 0) return null;

        assertSize(parc, i, j, 8);

        return parc.readDouble();
    }

    public static Float readFloatObject(Parcel parc, int i) {

        int j = readSize(parc, i);

        if (j == 0) return null;

        assertSize(parc, i, j, 4);

        return parc.readFloat();
    }

    public static Long readLongObject(Parcel parc, int i) {

        int j = readSize(parc, i);

        if (j == 0) return null;

        assertSize(parc, i, j, 8);

        return parc.readLong();
    }

    public static String readString(Parcel parc, int i) {

        int j = readSize(parc, i);

        int start = parc.dataPosition();

        if (j == 0) return null;

        String ret = parc.readString();

        parc.setDataPosition(start + j);

        return ret;
    }

    public static ArrayList<String> createStringList(Parcel parc, int i) {

        int j = readSize(parc, i);

        int start = parc.dataPosition();

        if (j == 0) return null;

        ArrayList<String> ret = parc.createStringArrayList();

        parc.setDataPosition(start + j);

        return ret;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parc, int i, Parcelable.Creator<T> creator) {

        int j = readSize(parc, i);

        int start = parc.dataPosition();

        if (j == 0) return null;

        ArrayList<T> ret = parc.createTypedArrayList(creator);

        parc.setDataPosition(start + j);

        return ret;
    }

    public static void finishObject(Parcel parc, int i) {

        // A creator that read past the object end, or stopped short of it, fails here.
        if (parc.dataPosition() != i) {

            StringBuilder stringBuilder = new StringBuilder(37);

            stringBuilder.append("Overread allowed size end=");

            stringBuilder.append(i);

            throw new ParseException(stringBuilder.toString(), parc);
        }
    }

    public static void assertSize(Parcel parc, int i, int j) {

        int i2 = readSize(parc, i);

        if (i2 != j) {

            String str = Integer.toHexString(i2);

            StringBuilder stringBuilder = new StringBuilder(str.length() + 46);

            stringBuilder.append("Expected size ");

            stringBuilder.append(j);

            stringBuilder.append(" got ");

            stringBuilder.append(i2);

            stringBuilder.append(" (0x");

            stringBuilder.append(str);

            stringBuilder.append(")");

            String s = stringBuilder.toString();

            throw new ParseException(s, parc);
        }

    }

    /**
     * Unlike the three-argument form, this compares a size already read instead of reading one
     * from the parcel.
     */
    public static void assertSize(Parcel parc, int i, int j, int k) {

        if (j != k) {

            String str = Integer.toHexString(j);

            StringBuilder stringBuilder = new StringBuilder(str.length() + 46);

            stringBuilder.append("Expected size ");

            stringBuilder.append(k);

            stringBuilder.append(" got ");

            stringBuilder.append(j);

            stringBuilder.append(" (0x");

            stringBuilder.append(str);

            stringBuilder.append(")");

            String s = stringBuilder.toString();

            throw new ParseException(s, parc);
        }
    }

    public static boolean readBoolean(Parcel parc, int i) {

        assertSize(parc, i, 4);

        return parc.readInt() != 0;
    }

    public static <T> T[] createTypedArray(Parcel parc, int i, Parcelable.Creator<T> creator) {

        int j = readSize(parc, i);

        int start = parc.dataPosition();

        if (j == 0) return null;

        T[] ret = parc.createTypedArray(creator);

        parc.setDataPosition(start + j);

        return ret;
    }

    public static int readObjectHeader(Parcel parc) {

        int i = readHeader(parc);
        int j = readSize(parc, i);
        int start = parc.dataPosition();

        // The header's field id must be 20293 for an object; anything else is rejected before the
        // size is used.
        if (getFieldId(i) != 20293) {

            String str1 = "Expected object header. Got 0x";
            String str2 = String.valueOf(Integer.toHexString(i));

            throw new ParseException((str2.length() != 0) ? str1.concat(str2) : new String(str1), parc);
        }

        j += start;

        // The end is start + size. Requiring it to be at least start rejects negative sizes and
        // int overflow, and requiring it to be within dataSize rejects sizes that run past the
        // parcel. For example, start 8, size 40 and dataSize 100 give an end of 48.
        if (j >= start && j <= parc.dataSize()) return j;

        StringBuilder stringBuilder = new StringBuilder(54);

        stringBuilder.append("Size read is invalid start=");

        stringBuilder.append(start);

        stringBuilder.append(" end=");

        stringBuilder.append(j);

        throw new ParseException(stringBuilder.toString(), parc);
    }

    public static int readSize(Parcel parc, int i) {

        // -65536 is 0xFFFF0000. Header 0x00080003 gives a size of 8 taken inline, while 0xFFFF0003
        // takes the size from the following int.
        if ((i & 0xFFFF0000) != -65536) return i >> 16 & 0xFFFF;

        return parc.readInt();
    }

    public static void skipField(Parcel parc, int i) {

        int j = readSize(parc, i);

        // Skips the payload by advancing the cursor past its size without interpreting it.
        parc.setDataPosition(parc.dataPosition() + j);
    }
}
