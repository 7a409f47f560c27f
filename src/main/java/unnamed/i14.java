package unnamed;

/**
 * e is 0 until g() runs, 1 while reading, and 2 after the input ends.
 */
public final class i14 implements y81 {
    public pg4 g;
    public a91 f;
    public int d;
    public byte e;
    public final int b;

    public final int a;

    public final String c;

    public i14(int signature, int signatureLength, String format) {
        this.a = signature;
        this.b = signatureLength;
        this.c = format;
    }

    @Override
    public final int a(z81 input, be1 positionHolder) {
        byte state = this.e;
        // Calling a() before g() fails the state check. After the end, every call returns -1.
        if (state != 1) {
            if (state != 2) {
                IllegalStateChecker.fail();
                return 0;
            }
            return -1;
        }
        pg4 trackOutput = this.g;
        trackOutput.getClass();
        // Each call reads at most 1024 bytes, and d holds the running total.
        int bytesRead = trackOutput.c(input, 1024, true);
        if (bytesRead == -1) {
            this.e = 2;
            // The whole input goes out as one sample at time 0 with size d.
            this.g.a(0L, 1, this.d, 0, null);
            this.d = 0;
            return 0;
        }
        this.d += bytesRead;
        return 0;
    }

    @Override
    public final boolean b(z81 input) {
        int length = this.b;
        int signature = this.a;
        // Both signature and its length must be set, not -1, before sniffing.
        p12.i(signature != -1 && length != -1);
        t43 scratch = new t43(length);
        ((mq0) input).peekFully(scratch.a, 0, length, false);
        return scratch.z() == signature;
    }

    @Override
    public final void g(a91 output) {
        this.f = output;
        pg4 trackOutput = output.track(1024, 4);
        this.g = trackOutput;
        ah1 builder = new ah1();
        builder.l = xr2.i(this.c);
        trackOutput.d(new bh1(builder));
        this.f.endTracks();
        this.f.l(new j14());
        this.e = 1;
    }

    @Override
    public final void seek(long position, long time) {
        // A seek to 0 always restarts reading. Any other seek restarts only while still reading.
        if (position != 0 && this.e != 1) {
            return;
        }
        this.e = 1;
        this.d = 0;
    }

    @Override
    public final void release() {
    }
}
