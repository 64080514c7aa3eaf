// Stand-in for the runtime library: reads and writes ints and objects at given positions of a file.
// An object is stored as its length, a flag telling whether it is compressed, then its serialized
// bytes.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
    }

    public int ReadInt(long position) throws IOException {
        file.seek(position);
        return file.readInt();
    }

    public void WriteInt(int value, long position) throws IOException {
        file.seek(position);
        file.writeInt(value);
    }

    /**
     * Uses Java serialization, so a non-Serializable value such as a Map wrapper throws here; the
     * library writes lists, maps and user types in its own format.
     */
    public void WriteObject(Object value, boolean compress, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(compress ? new DeflaterOutputStream(bytes) : bytes)) {
            out.writeObject(value);
        }
        file.seek(position);
        file.writeInt(bytes.size());
        file.writeBoolean(compress);
        file.write(bytes.toByteArray());
    }

    public Object ReadObject(long position) throws IOException, ClassNotFoundException {
        file.seek(position);
        byte[] bytes = new byte[file.readInt()];
        boolean compressed = file.readBoolean();
        file.readFully(bytes);
        InputStream in = new ByteArrayInputStream(bytes);
        try (ObjectInputStream objects = new ObjectInputStream(compressed ? new InflaterInputStream(in) : in)) {
            return objects.readObject();
        }
    }

    public void Close() throws IOException {
        file.close();
    }
}
