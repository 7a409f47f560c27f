/*
 * Reads a whole input as one undivided sample. b() checks that the input opens with an expected
 * value of a set byte length. g() takes one track from the output, describes it with the format
 * string and moves state to 1. a() then pulls the input into that track up to 1024 bytes per call
 * until c() returns -1, and commits a single sample covering the total. trackOutput, size and
 * state are shared by a(), g() and seek(), so g() must run before a(), and seek() restarts the
 * count.
 */
package unnamed;

/**
 * state is 0 until g() runs, 1 while reading, and 2 after the input ends.
 */
public final class SingleSampleExtractor implements y81 {
    public pg4 trackOutput;
    public a91 extractorOutput;
    public int size;
    public byte state;
    public final int fileSignatureLength;

    public final int fileSignature;

    public final String sampleMimeType;

    public SingleSampleExtractor(int signature, int signatureLength, String format) {
        this.fileSignature = signature;
        this.fileSignatureLength = signatureLength;
        this.sampleMimeType = format;
    }

    @Override
    public final int a(z81 input, be1 positionHolder) {
        byte state = this.state;
        // Calling a() before g() fails the state check. After the end, every call returns -1.
        if (state != 1) {
            if (state != 2) {
                IllegalStateChecker.fail();
                return 0;
            }
            return -1;
        }
        pg4 trackOutput = this.trackOutput;
        // getClass() forces a NullPointerException when g() has not yet set trackOutput.
        trackOutput.getClass();
        // Each call reads at most 1024 bytes, and size holds the running total.
        int bytesRead = trackOutput.c(input, 1024, true);
        if (bytesRead == -1) {
            this.state = 2;
            // The whole input goes out as one sample at time 0, its size the running total.
            this.trackOutput.a(0L, 1, this.size, 0, null);
            this.size = 0;
            return 0;
        }
        this.size += bytesRead;
        return 0;
    }

    @Override
    public final boolean b(z81 input) {
        int length = this.fileSignatureLength;
        int signature = this.fileSignature;
        // Both signature and its length must be set, not -1, before sniffing.
        p12.i(signature != -1 && length != -1);
        t43 scratch = new t43(length);
        ((mq0) input).peekFully(scratch.a, 0, length, false);
        return scratch.z() == signature;
    }

    @Override
    public final void g(a91 output) {
        this.extractorOutput = output;
        pg4 trackOutput = output.track(1024, 4);
        this.trackOutput = trackOutput;
        ah1 builder = new ah1();
        builder.l = xr2.i(this.sampleMimeType);
        trackOutput.d(new bh1(builder));
        this.extractorOutput.endTracks();
        this.extractorOutput.l(new j14());
        // state becomes 1 only after the track, its format and endTracks() are done, so a()
        // proceeds only after setup.
        this.state = 1;
    }

    @Override
    public final void seek(long position, long time) {
        // A seek to 0 always restarts reading. Any other seek restarts only while still reading.
        if (position != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.size = 0;
    }

    @Override
    public final void release() {
    }
}
