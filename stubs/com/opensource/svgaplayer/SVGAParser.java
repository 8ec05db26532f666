/*
 * Stand-in for SVGAPlayer-Android 2.x (com.github.yyued:SVGAPlayer-Android, JitPack only): reads an
 * .svga file from the app's assets. Both file forms are read: 2.x (zlib-deflated protobuf
 * MovieEntity) and 1.x (a zip with movie.spec JSON or movie.binary). The stand-in keeps the
 * movie's size, frame rate and frame count (SVGAVideoEntity); a missing or unreadable file
 * reports onError. Answers arrive on the main thread, as in the library.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, final ParseCompletion callback) {
        SVGAVideoEntity entity;
        // The file is read and decoded on the calling thread, and only the answer is posted. The
        // library's parser does this work on a background thread pool, so here a large file can
        // stall a caller on the main thread.
        try (InputStream in = context.getAssets().open(name)) {
            entity = decode(readAll(in));
        } catch (Exception e) {
            entity = null;
        }
        final SVGAVideoEntity result = entity;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            }
        });
    }

    static SVGAVideoEntity decode(byte[] bytes) throws Exception {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return decodeZip(bytes);
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, n);
        }
        boolean complete = inflater.finished();
        inflater.end();
        if (!complete) {
            throw new IOException("not an svga file");
        }
        return decodeMovieEntity(out.toByteArray());
    }

    private static SVGAVideoEntity decodeZip(byte[] bytes) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if ("movie.binary".equals(entry.getName())) {
                    return decodeMovieEntity(readAll(zip));
                }
                if ("movie.spec".equals(entry.getName())) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                    JSONObject viewBox = movie.optJSONObject("viewBox");
                    return new SVGAVideoEntity(viewBox != null ? viewBox.optDouble("width", 0) : 0,
                            viewBox != null ? viewBox.optDouble("height", 0) : 0,
                            movie.optInt("fps", 20), movie.optInt("frames", 0));
                }
            }
        }
        throw new IOException("no movie in the svga file");
    }

    /**
     * MovieEntity { 1: version (string), 2: params MovieParams { 1: viewBoxWidth (float),
     * 2: viewBoxHeight (float), 3: fps (int32), 4: frames (int32) } ... }.
     */
    private static SVGAVideoEntity decodeMovieEntity(byte[] bytes) throws IOException {
        ProtoReader movie = new ProtoReader(bytes, 0, bytes.length);
        while (movie.hasMore()) {
            int tag = movie.readVarint32();
            if (tag >>> 3 == 2 && (tag & 7) == 2) {
                int length = movie.readVarint32();
                ProtoReader params = new ProtoReader(bytes, movie.position, movie.position + length);
                movie.position += length;
                float width = 0, height = 0;
                int fps = 20, frames = 0;
                while (params.hasMore()) {
                    int field = params.readVarint32();
                    switch (field) {
                        case (1 << 3) | 5:
                            width = params.readFloat();
                            break;
                        case (2 << 3) | 5:
                            height = params.readFloat();
                            break;
                        case (3 << 3):
                            fps = params.readVarint32();
                            break;
                        case (4 << 3):
                            frames = params.readVarint32();
                            break;
                        default:
                            params.skip(field & 7);
                    }
                }
                return new SVGAVideoEntity(width, height, fps, frames);
            }
            movie.skip(tag & 7);
        }
        throw new IOException("no movie params in the svga file");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class ProtoReader {
        private final byte[] bytes;
        private final int end;
        private int position;

        ProtoReader(byte[] bytes, int start, int end) throws IOException {
            if (start < 0 || end > bytes.length || start > end) {
                throw new IOException("truncated svga file");
            }
            this.bytes = bytes;
            this.position = start;
            this.end = end;
        }

        boolean hasMore() {
            return position < end;
        }

        private int next() throws IOException {
            if (position >= end) {
                throw new IOException("truncated svga file");
            }
            return bytes[position++] & 0xff;
        }

        long readVarint64() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = next();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("bad varint in svga file");
        }

        int readVarint32() throws IOException {
            return (int) readVarint64();
        }

        float readFloat() throws IOException {
            int bits = next() | next() << 8 | next() << 16 | next() << 24;
            return Float.intBitsToFloat(bits);
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    readVarint64();
                    break;
                case 1:
                    advance(8);
                    break;
                case 2:
                    advance(readVarint32());
                    break;
                case 5:
                    advance(4);
                    break;
                default:
                    throw new IOException("bad field in svga file");
            }
        }

        private void advance(int count) throws IOException {
            if (count < 0 || position + count > end) {
                throw new IOException("truncated svga file");
            }
            position += count;
        }
    }
}
