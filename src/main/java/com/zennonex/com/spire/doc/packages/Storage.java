package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A storage of a compound file: a class id and named entries, each a child storage or a stream,
 * kept in the order they were added. Also helpers for the streams of a package held in a dictionary
 * by path.
 */
public class Storage {
    private final TempDirectory clsid;
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> entries = new ArrayList<>();

    public Storage() {
        this(TempDirectory.EMPTY);
    }

    public Storage(TempDirectory clsid) {
        this.clsid = clsid == null ? TempDirectory.EMPTY : clsid;
    }

    public TempDirectory getClsid() {
        return clsid;
    }

    public int size() {
        return names.size();
    }

    /** The name of the entry at the index. */
    public Object getKey(int index) {
        return names.get(index);
    }

    /** The storage or stream at the index. */
    public Object getByIndex(int index) {
        return entries.get(index);
    }

    /** The names of the entries, in order. */
    public List<String> getEntryNames() {
        return new List<String>(names);
    }

    public boolean containsKey(String name) {
        return names.indexOf(name) >= 0;
    }

    public boolean hasEntry(String name) {
        return containsKey(name);
    }

    public boolean hasStorage(String name) {
        int i = names.indexOf(name);
        return i >= 0 && entries.get(i) instanceof Storage;
    }

    public boolean hasStream(String name) {
        int i = names.indexOf(name);
        return i >= 0 && entries.get(i) instanceof SeekableStream;
    }

    /** Adds or replaces the entry of the name. */
    private void set(String name, Object entry) {
        int i = names.indexOf(name);
        if (i >= 0) {
            entries.set(i, entry);
        } else {
            names.add(name);
            entries.add(entry);
        }
    }

    public void put(String name, Storage storage) {
        set(name, storage);
    }

    public void addStorage(String name, Storage storage) {
        set(name, storage);
    }

    public void putStream(String name, ByteArrayStream stream) {
        set(name, stream);
    }

    public void addStream(String name, ByteArrayStream stream) {
        set(name, stream);
    }

    /** The child storage of the name, or null. */
    public Storage getStorage(String name) {
        int i = names.indexOf(name);
        return i >= 0 && entries.get(i) instanceof Storage ? (Storage) entries.get(i) : null;
    }

    /** The child storage of the name; it must exist. */
    public Storage openStorage(String name) {
        Storage storage = getStorage(name);
        if (storage == null) {
            throw new IllegalArgumentException("There is no storage named " + name + ".");
        }
        return storage;
    }

    /** Adds a new, empty child storage of the name and returns it. */
    public Storage createStorage(String name) {
        Storage storage = new Storage();
        set(name, storage);
        return storage;
    }

    /** Adds a new, empty stream of the name and returns it. */
    public ByteArrayStream createStream(String name) {
        ByteArrayStream stream = new ByteArrayStream();
        set(name, stream);
        return stream;
    }

    /** The stream of the name, or null. */
    public ByteArrayStream getStream(String name) {
        int i = names.indexOf(name);
        return i >= 0 && entries.get(i) instanceof ByteArrayStream ? (ByteArrayStream) entries.get(i) : null;
    }

    /** The stream of the name, at its start; it must exist. */
    public ByteArrayStream openStream(String name) {
        ByteArrayStream stream = getStream(name);
        if (stream == null) {
            throw new IllegalArgumentException("There is no stream named " + name + ".");
        }
        stream.setPosition(0);
        return stream;
    }

    /** Stores the stream under the path. */
    public static void putStream(Dictionary<String, Stream> streams, String path, Stream stream) {
        streams.set_Item(path, stream);
    }

    /** Stores a new, empty stream under the path and returns it. */
    public static Stream createStream(Dictionary<String, Stream> streams, String path) {
        ByteArrayStream stream = new ByteArrayStream();
        streams.set_Item(path, stream);
        return stream;
    }

    /** The stream stored under the path, at its start. */
    public static Stream openStream(Dictionary<String, Stream> streams, String path) {
        Stream stream = streams.get_Item(path);
        if (stream == null) {
            throw new IllegalArgumentException("There is no stream at " + path + ".");
        }
        if (stream.canSeek()) {
            stream.setPosition(0);
        }
        return stream;
    }

    /** The path and stream pairs stored directly in the folder (paths use '/' or '\\'). */
    public static List<KeyValuePair<String, Stream>> listEntries(Dictionary<String, Stream> streams, String folder) {
        String prefix = normalize(folder);
        if (!prefix.isEmpty() && !prefix.endsWith("/")) {
            prefix += "/";
        }
        List<KeyValuePair<String, Stream>> result = new List<>();
        Iterator<String> keys = streams.getKeys().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String path = normalize(key);
            if (path.startsWith(prefix) && path.length() > prefix.length() && path.indexOf('/', prefix.length()) < 0) {
                result.addItem(new KeyValuePair<>(key, streams.get_Item(key)));
            }
        }
        return result;
    }

    private static String normalize(String path) {
        return path == null ? "" : path.replace('\\', '/');
    }

    /** Writes the document, with an XML declaration, to the stream as UTF-8. */
    public static void saveXml(XmlDocument document, SeekableStream stream) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + XmlNode.serialize(document.getDomNode());
        byte[] data = xml.getBytes(StandardCharsets.UTF_8);
        stream.write(data, 0, data.length);
        stream.flush();
    }
}
