/*
 * Stores an ordered list of protobuf fields as parallel arrays of tags and values, and writes them
 * either to a CodedOutputStream or to a Writer. Each tag packs a field number and a wire type,
 * which WireFormat splits apart to decide how each value is cast and written. Wire type 3 holds a
 * nested TaggedFieldSet, so sizing and writing recurse into it. Instances start mutable from
 * newMutableInstance, take fields through addField, then makeImmutable freezes them. Both size
 * methods cache into memoizedSize, which nothing here ever clears, so sizes should only be asked
 * for after the last addField.
 */
package com.ralrero.protobuf;

import java.io.IOException;
import java.util.Arrays;

public final class TaggedFieldSet
{
    /**
     * Shared zero-length instance built immutable, so addField on it always throws
     * UnsupportedOperationException.
     */
    public static final TaggedFieldSet EMPTY;
    /**
     * Number of used slots; tags and values may be longer, and every loop ignores entries at or
     * past count.
     */
    public int count;
    public boolean isMutable;
    /**
     * -1 means not yet computed; getSerializedSize and computeSerializedSize both fill and reuse
     * this same value.
     */
    public int memoizedSize;
    /**
     * Entry i of tags pairs with entry i of values; addField always grows both arrays to the same
     * new length.
     */
    public int[] tags;
    public Object[] values;

    static {
        EMPTY = new TaggedFieldSet(0, new int[0], new Object[0], false);
    }

    /**
     * Takes the arrays as given, without checking that count fits within them.
     */
    public TaggedFieldSet(final int count, final int[] tags, final Object[] values, final boolean isMutable) {
        super();
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static TaggedFieldSet getEmpty() {
        return TaggedFieldSet.EMPTY;
    }

    /**
     * Chooses the Writer call from the wire type in the tag; for example, tag 26 splits into field
     * 3 with wire type 2 and goes to BMLrEylDuE as a ByteString. The value must already have the
     * Java type its wire type expects (Integer for 5, Long for 0 and 1, TaggedFieldSet for 3), or
     * the cast throws ClassCastException.
     */
    public static void writeField(final int n, final Object o, final Writer writer) {
        try {
            final int fieldNumber = WireFormat.getTagFieldNumber(n);
            switch (WireFormat.getTagWireType(n)) {
                default: {
                    // Wire type 4 and any other unknown value end here; the catch below passes
                    // this exception on unchanged.
                    throw new RuntimeException(InvalidProtocolBufferException.invalidWireType());
                }
                case 5: {
                    writer.writeFixed32(fieldNumber, (int)o);
                    return;
                }
                case 3: {
                    // A writer that emits fields in reverse order also needs the group markers swapped.
                    if (writer.fieldOrder() == Writer.FieldOrder.ASCENDING) {
                        writer.writeStartGroup(fieldNumber);
                        ((TaggedFieldSet)o).writeToWriter(writer);
                        writer.writeEndGroup(fieldNumber);
                        return;
                    }
                    // Descending writers get the end marker first and the start marker last, and
                    // writeToWriter also writes the nested set's fields from last to first.
                    writer.writeEndGroup(fieldNumber);
                    ((TaggedFieldSet)o).writeToWriter(writer);
                    writer.writeStartGroup(fieldNumber);
                    return;
                }
                case 2: {
                    writer.BMLrEylDuE(fieldNumber, (ByteString)o);
                    return;
                }
                case 1: {
                    writer.writeFixed64(fieldNumber, (long)o);
                    return;
                }
                case 0: {
                    writer.writeInt64(fieldNumber, (long)o);
                    return;
                }
            }
        }
        catch (final Throwable t) {
            // Lets a checked IOException from the writer calls escape a method that declares none;
            // rethrow never returns, so this throw only ends the method.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    public static TaggedFieldSet newMutableInstance() {
        // Starts with room for 8 fields, so the first additions need no copying.
        return new TaggedFieldSet(0, new int[8], new Object[8], true);
    }

    public void makeImmutable() {
        this.isMutable = false;
    }

    public final void addField(final int n, final Object o) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        final int count = this.count;
        final int[] tags = this.tags;
        if (count == tags.length) {
            // Grows by half once count is at least 4, otherwise by 8: a full array of 8 becomes
            // 12, and the empty arrays of a zero-capacity set become 8.
            final int count2 = count + ((count >= 4) ? (count >> 1) : 8);
            this.tags = Arrays.copyOf(tags, count2);
            this.values = Arrays.copyOf(this.values, count2);
        }
        this.tags[this.count] = n;
        this.values[this.count] = o;
        ++this.count;
    }

    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; i < this.count; ++i) {
            // Only the field number is taken from each tag; the value is passed on as a
            // ByteString.
            codedOutputStream.OC6F7azkhk(WireFormat.getTagFieldNumber(this.tags[i]), (ByteString)this.values[i]);
        }
    }

    // Size of the output of writeTo; shares the memoized value with computeSerializedSize.
    public int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        for (int i = 0; i < this.count; ++i) {
            // Sums the kCZtNivAh1 sizes over the same entries writeTo writes, then caches the
            // total.
            n += CodedOutputStream.kCZtNivAh1(WireFormat.getTagFieldNumber(this.tags[i]), (ByteString)this.values[i]);
        }
        return this.memoizedSize = n;
    }

    public void writeToWriter(final Writer writer) throws IOException {
        if (this.count == 0) {
            return;
        }
        // Ascending writers receive fields in insertion order; other writers receive them from
        // last to first.
        if (writer.fieldOrder() == Writer.FieldOrder.ASCENDING) {
            for (int i = 0; i < this.count; ++i) {
                writeField(this.tags[i], this.values[i], writer);
            }
        }
        else {
            for (int j = this.count - 1; j >= 0; --j) {
                writeField(this.tags[j], this.values[j], writer);
            }
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof TaggedFieldSet)) {
            return false;
        }
        final TaggedFieldSet set = (TaggedFieldSet)o;
        final int count = this.count;
        if (count != set.count) {
            return false;
        }
        final int[] tags = this.tags;
        final int[] tags2 = set.tags;
        // Tags and values are compared position by position, so the same fields added in another
        // order are unequal, and spare capacity beyond count is never looked at.
        for (int i = 0; i < count; ++i) {
            if (tags[i] != tags2[i]) {
                return false;
            }
        }
        final Object[] values = this.values;
        final Object[] values2 = set.values;
        for (int count2 = this.count, j = 0; j < count2; ++j) {
            if (!values[j].equals(values2[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int count = this.count;
        // Mixes in count, then all tags, then all values, with each running hash seeded at 17; for
        // an empty set this gives (16337 + 17) * 31 + 17 = 506991.
        int n = (527 + count) * 31;
        final int[] tags = this.tags;
        int i = 17;
        for (int n2 = 0; n2 < count; ++n2) {
            i = i * 31 + tags[n2];
        }
        final int n3 = (n + i) * 31;
        final Object[] values = this.values;
        int j = 17;
        for (int k = 0, count2 = this.count; k < count2; ++k) {
            j = j * 31 + values[k].hashCode();
        }
        return n3 + j;
    }

    public int computeSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        for (int i = 0; i < this.count; ++i) {
            final int fieldNumber = WireFormat.getTagFieldNumber(this.tags[i]);
            final int wireType = WireFormat.getTagWireType(this.tags[i]);
            // Each wire type maps to one size call, matching the write calls in writeTypedTo; wire
            // type 4 or any unknown type throws IllegalStateException.
            if (wireType != 0) {
                if (wireType == 1) {
                    n += CodedOutputStream.P666DoX27l(fieldNumber, (long)this.values[i]);
                }
                else if (wireType == 2) {
                    n += CodedOutputStream.TrSeUJQu3o(fieldNumber, (ByteString)this.values[i]);
                }
                else if (wireType == 3) {
                    // A group counts the R7NZyGTUis result twice, once for each marker written
                    // around it, plus the nested set's own size, which is also cached inside that
                    // nested set.
                    n += CodedOutputStream.R7NZyGTUis(fieldNumber) * 2 + ((TaggedFieldSet)this.values[i]).computeSerializedSize();
                }
                else {
                    if (wireType != 5) {
                        throw new IllegalStateException(InvalidProtocolBufferException.invalidWireType());
                    }
                    n += CodedOutputStream.kEVZRT65pG(fieldNumber, (int)this.values[i]);
                }
            }
            else {
                n += CodedOutputStream.B2kfJV0Hti(fieldNumber, (long)this.values[i]);
            }
        }
        return this.memoizedSize = n;
    }

    /**
     * Unlike writeToWriter, this always writes in insertion order, recursing into groups between
     * their start and end markers.
     */
    public void writeTypedTo(final CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; i < this.count; ++i) {
            final int fieldNumber = WireFormat.getTagFieldNumber(this.tags[i]);
            switch (WireFormat.getTagWireType(this.tags[i])) {
                default: {
                    throw InvalidProtocolBufferException.invalidWireType();
                }
                case 5: {
                    codedOutputStream.writeFixed32(fieldNumber, (int)this.values[i]);
                    break;
                }
                case 3: {
                    // Passes 3 before the nested fields and 4 after them, the numbers the protobuf
                    // wire format assigns to group start and group end.
                    codedOutputStream.UrCOATQNlv(fieldNumber, 3);
                    ((TaggedFieldSet)this.values[i]).writeTypedTo(codedOutputStream);
                    codedOutputStream.UrCOATQNlv(fieldNumber, 4);
                    break;
                }
                case 2: {
                    codedOutputStream.BMLrEylDuE(fieldNumber, (ByteString)this.values[i]);
                    break;
                }
                case 1: {
                    codedOutputStream.writeFixed64(fieldNumber, (long)this.values[i]);
                    break;
                }
                case 0: {
                    codedOutputStream.writeUInt64(fieldNumber, (long)this.values[i]);
                    break;
                }
            }
        }
    }
}
