/*
 * Gson-style adapter between JSON numbers and long values, with JSON null mapped to null both
 * ways.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

public class LongTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput reader) {
        // Kind 9 is consumed with nextNull and yields null instead of a number.
        if (reader.peekKind() == 9) {
            reader.nextNull();
            return null;
        }
        try {
            return reader.nextLong();
        }
        catch(NumberFormatException e) {
            // A token that can't be parsed as a long is rethrown as JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        Number number = (Number)value;
        if(number == null) {
            writer.nullValue();
            return;
        }
        // Any Number is narrowed with longValue, so 3.9 writes 3.
        writer.value(((long)number.longValue()));
    }
}
