/*
 * Converts values to and from JSON in one of three modes chosen by kind. Kind 0 writes a zoned
 * date-time as an object with dateTime, offset and zone fields and rebuilds it from them. Kind 1
 * reads a map from either an object or an array of pairs and writes it as an object. Any other
 * kind reads through the wrapped adapter and, on write, may switch to an adapter for the value's
 * runtime class. The Object-typed fields change meaning with kind, so each mode casts them as it
 * needs.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class MultiTypeAdapter extends ValueAdapter {
    public final byte kind;
    /**
     * Kind 0: the date-time adapter; kind 1: the key wrapper, whose inner adapter reads keys;
     * otherwise: the converter used to find runtime-type adapters.
     */
    public final Object keyAdapter;
    /**
     * Kind 0: the offset adapter; kind 1: the value wrapper; otherwise: the declared-type adapter
     * used for reads and as the default on write.
     */
    public final ValueAdapter valueAdapter;
    /**
     * Kind 0: the zone adapter; kind 1: the factory for each new map; otherwise: the declared Type
     * compared with the value's class.
     */
    public final Object extra;

    @Override
    public final Object read(JsonInput reader) {
        switch (kind) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = this;

                reader.beginObject();
                ZoneOffset zoneOffset = null;
                LocalDateTime localDateTime = null;
                ZoneId zoneId = null;
                // Fields may arrive in any order and a repeated name overwrites the earlier value;
                // unknown names are skipped, and the loop ends at peek code 4.
                while (reader.peek() != 4) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "offset":
                            zoneOffset = (ZoneOffset) multiTypeAdapter.valueAdapter.read(reader);
                            break;
                        case "zone":
                            zoneId = (ZoneId) ((ValueAdapter) multiTypeAdapter.extra).read(reader);
                            break;
                        case "dateTime":
                            localDateTime = (LocalDateTime) ((ObjectAdapter) multiTypeAdapter.keyAdapter).read(reader);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // The presence checks run after endObject, once every field has had its chance to
                // appear.
                JsonChecks.requireField(localDateTime, "dateTime", reader);
                JsonChecks.requireField(zoneOffset, "offset", reader);
                JsonChecks.requireField(zoneId, "zone", reader);
                // ofInstant uses the offset to fix the instant of the local date-time and then
                // expresses that instant in the zone, so the instant is kept even when the zone's
                // rules disagree with the offset.
                return ZonedDateTime.ofInstant(localDateTime, zoneOffset, zoneId);
            case 1:
                MultiTypeAdapter multiTypeAdapter2 = this;

                int i = reader.peek();
                // A JSON null yields a null map, and the factory is never called.
                if (i == 9) {
                    reader.nextNull();
                    return null;
                }
                Map map = (Map) ((ObjectFactory) multiTypeAdapter2.extra).create();
                // Peek code 1 is the array form, e.g. [["a",1],["b",2]], where each inner array
                // holds one key followed by one value.
                if (i == 1) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginArray();
                        Object key = ((MultiTypeAdapter) multiTypeAdapter2.keyAdapter).valueAdapter.read(reader);
                        ValueAdapter valueAdapter = ((MultiTypeAdapter) multiTypeAdapter2.valueAdapter).valueAdapter;
                        Object mapValue = valueAdapter.read(reader);
                        // A repeated key throws instead of overwriting the earlier entry; equality
                        // follows the map type that the factory creates.
                        if (map.containsKey(key)) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                        map.put(key, mapValue);
                        reader.endArray();
                    }
                    reader.endArray();
                    return map;
                }
                reader.beginObject();
                while (reader.hasNext()) {
                    ReaderAccess.INSTANCE.getClass();
                    // Each pending name is turned into an ordinary value so that the key adapter
                    // can read it. A tree reader pushes the entry's value and then its key as a
                    // string primitive, which leaves the key on top.
                    if (reader instanceof TreeInput) {
                        TreeInput treeInput = (TreeInput) reader;
                        treeInput.expect(5);
                        Map.Entry entry = (Map.Entry) ((Iterator) treeInput.peekStack()).next();
                        treeInput.push(entry.getValue());
                        treeInput.push(new PrimitiveValue((String) entry.getKey()));
                    } else {
                        // A streaming reader instead rewrites its cached peek code (13 to 9, 12 to
                        // 8, 14 to 10); any other code means no name is next and raises a syntax
                        // error.
                        int peeked = reader.peeked;
                        if (peeked == 0) {
                            peeked = reader.doPeek();
                        }
                        if (peeked == 13) {
                            reader.peeked = 9;
                        } else if (peeked == 12) {
                            reader.peeked = 8;
                        } else {
                            if (peeked != 14) {
                                throw reader.syntaxError("a name");
                            }
                            reader.peeked = 10;
                        }
                    }
                    Object entryKey = ((MultiTypeAdapter) multiTypeAdapter2.keyAdapter).valueAdapter.read(reader);
                    ValueAdapter valueAdapter2 = ((MultiTypeAdapter) multiTypeAdapter2.valueAdapter).valueAdapter;
                    Object entryValue = valueAdapter2.read(reader);
                    if (map.containsKey(entryKey)) {
                        throw new JsonSyntaxException("duplicate key: " + entryKey);
                    }
                    map.put(entryKey, entryValue);
                }
                reader.endObject();
                return map;
        }
        return valueAdapter.read(reader);
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        switch (kind) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = this;
                ZonedDateTime zonedDateTime = (ZonedDateTime) value;
                if (zonedDateTime == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                writer.name("dateTime");
                ((ObjectAdapter) multiTypeAdapter.keyAdapter).write(writer, zonedDateTime.toLocalDateTime());
                writer.name("offset");
                multiTypeAdapter.valueAdapter.write(writer, zonedDateTime.getOffset());
                writer.name("zone");
                ((ValueAdapter) multiTypeAdapter.extra).write(writer, zonedDateTime.getZone());
                writer.endObject();
                return;
            case 1:
                MultiTypeAdapter multiTypeAdapter2 = this;
                Map map = (Map) value;
                if (map == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Keys are written as String.valueOf(key), so a null key goes out under the
                    // name "null".
                    writer.name(String.valueOf(entry.getKey()));
                    ((MultiTypeAdapter) multiTypeAdapter2.valueAdapter).write(writer, entry.getValue());
                }
                writer.endObject();
                return;
        }
        ValueAdapter adapter = this.valueAdapter;
        Type type = (Type) extra;
        Type runtimeType;
        // The runtime class replaces the declared type only for a non-null value declared as a
        // plain Class or a TypeVariable; e.g. declared Object holding a String looks up the String
        // adapter.
        if (value != null && (type instanceof Class || type instanceof TypeVariable)) {
            runtimeType = value.getClass();
        } else {
            runtimeType = type;
        }
        if (runtimeType != type) {
            ValueAdapter runtimeAdapter = ((JsonConverter) keyAdapter).adapterFor(new TypeHandle<>(runtimeType));
            if (runtimeAdapter instanceof ReflectiveAdapter) {
                // keep the declared adapter unless it is reflective as well once unwrapped
                ValueAdapter declaredAdapter;
                ValueAdapter nextAdapter;
                // Follows getDelegate links down to a non-delegating adapter, and stops early if
                // an adapter returns itself so the loop cannot run forever.
                for (declaredAdapter = adapter; declaredAdapter instanceof DelegatingValueAdapter; declaredAdapter = nextAdapter) {
                    nextAdapter = ((DelegatingValueAdapter) declaredAdapter).getDelegate();
                    if (nextAdapter == declaredAdapter) {
                        break;
                    }
                }
                if (declaredAdapter instanceof ReflectiveAdapter) {
                    adapter = runtimeAdapter;
                }
            } else {
                // A runtime adapter that is not reflective is used whatever the declared one is.
                adapter = runtimeAdapter;
            }
        }
        adapter.write(writer, value);
    }

    /**
     * Builds a kind 1 map adapter; mapFactory supplies each empty map that read then fills.
     */
    public MultiTypeAdapter(MapAdapterFactory factory, MultiTypeAdapter keyTypeAdapter, MultiTypeAdapter valueTypeAdapter, ObjectFactory mapFactory) {
        this.kind = 1;
        this.keyAdapter = keyTypeAdapter;
        this.valueAdapter = valueTypeAdapter;
        this.extra = mapFactory;
    }

    /**
     * b becomes kind, and the other arguments must match the types that kind's branches cast them
     * to.
     */
    public MultiTypeAdapter(Object keyAdapter, ValueAdapter valueAdapter, Object extra, byte b) {
        this.kind = b;
        this.keyAdapter = keyAdapter;
        this.valueAdapter = valueAdapter;
        this.extra = extra;
    }
}
