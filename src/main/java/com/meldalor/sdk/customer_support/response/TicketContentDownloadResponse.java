/*
 * Holds a downloaded attachment as an id, a name and Base64 content, and getFile() writes it into
 * a given directory through a lazy RxJava Single. Nothing is decoded or written until the Single
 * is subscribed. Each subscription writes a new file, because existing names are skipped.
 */
package com.meldalor.sdk.customer_support.response;

import android.util.Base64;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

public class TicketContentDownloadResponse extends BaseJsAgentResponse implements Serializable {

    private Item item;

    public String getId() {
        return item == null ? null : item.id;
    }

    public String getName() {
        return item == null ? null : item.name;
    }

    public Single<File> getFile(File dir) {
        return Single.create(new SingleOnSubscribe<File>() {

            @Override
            public void subscribe(SingleEmitter<File> emitter) throws Exception {
                // Decoding runs at subscription time, so a decode error, or any IOException thrown
                // below, reaches the subscriber as an error.
                byte[] bytes = Base64.decode(item.base64, Base64.DEFAULT);

                // File.getName() keeps only the last path segment of the server's name. The
                // extension is split at the last dot only when that dot is past position 0, so
                // ".profile" keeps its whole name, while "a.tar.gz" splits into "a.tar" and ".gz".
                String fileName = new File(item.name).getName();
                String namePart1 = fileName;
                String namePart2 = "";
                int pos = fileName.lastIndexOf('.');

                if (pos > 0) {
                    namePart1 = fileName.substring(0, pos);
                    namePart2 = fileName.substring(pos);
                }

                // Try the original name first, then "name-2.ext", "name-3.ext", ... until free
                int counter = 1;
                File file;
                String name = fileName;

                // If report.pdf and report-2.pdf already exist, the first pass tests report.pdf,
                // the second tests report-2.pdf, and the third tests report-3.pdf and stops there.
                // Throughout the loop, name is always one step ahead of file.
                do {
                    file = new File(dir, name);
                    name = String.format("%s-%d%s", namePart1, ++counter, namePart2);
                } while (file.exists());

                // Comparing canonical paths confirms that the chosen file sits directly in dir,
                // and rejects names such as ".." that resolve somewhere else.
                File baseDir = dir.getCanonicalFile();
                if (!baseDir.equals(file.getCanonicalFile().getParentFile())) {
                    throw new IOException("Invalid file name: " + item.name);
                }

                OutputStream stream = null;

                try {
                    stream = new FileOutputStream(file);
                    stream.write(bytes);

                    emitter.onSuccess(file);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    private static class Item {

        String id;

        String name;

        String base64;

    }

}
