/*
 * HTTP request body whose content is a File, a ByteBlock or another HttpBody, chosen by the type
 * byte: 0, 1 or any other value. contentLength and writeTo switch on that byte and cast content to
 * match it, so content must agree with type. The public two-argument constructor always uses type
 * 2 to wrap a body, while the three-argument one takes the type directly. contentType returns the
 * stored media kind in every branch.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class MultiSourceRequestBody extends HttpBody {
    public final byte type;
    public final Object content;
    public final MediaKind contentType;

    public MultiSourceRequestBody(HttpBody content, MediaKind contentType) {
        this.type = 2;
        this.content = content;
        this.contentType = contentType;
    }

    @Override
    public final long contentLength()
            throws IOException {
        byte type = this.type;
        Object content = this.content;
        switch (type) {
            case 0:
                // The length is read from the file system when asked for, so it reflects the
                // file's current size.
                return ((File) content).length();
            case 1:
                return ((ByteBlock) content).size();
            default:
                return ((HttpBody) content).contentLength();
        }

    }

    @Override
    public final MediaKind contentType() {
        switch (this.type) {
            case 0:
                return this.contentType;
            case 1:
                return this.contentType;
            default:
                return this.contentType;
        }
    }

    @Override
    public final void writeTo(DataSink sink) {
        try {
            byte type = this.type;
            Object content = this.content;
            switch (type) {
                case 0: {
                    File file = (File) content;
                    Logger logger = IoUtil.logger;
                    // A fresh stream is opened on each call. If writing fails, the finally block
                    // closes the source along with the error before it propagates; otherwise the
                    // source is closed after a full write.
                    StreamSource source = new StreamSource(new FileInputStream(file), Deadline.DEFAULT);
                    try {
                        sink.writeAll(source);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            ResourceUtil.closeFinally(source, error);
                        }
                    }
                    source.close();
                    return;
                }
                case 1:
                    // The byte block is written in one call to the sink.
                    sink.write((ByteBlock) content);
                    return;
                default:
                    ((HttpBody) content).writeTo(sink);
                    return;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException leave writeTo unwrapped even though the
            // override declares none.
            throw sneakyThrow(undeclared);
        }
    }

    public MultiSourceRequestBody(MediaKind contentType, Object content, byte type) {
        this.type = type;
        this.contentType = contentType;
        this.content = content;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
