// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// ApiManager: file upload; with no server the file stays where it is and its URI is the url.
package ru.livetex.sdk.network;

import io.reactivex.Single;
import java.io.File;
import java.io.FileNotFoundException;
import ru.livetex.sdk.entity.FileUploadedResponse;

public class ApiManager {
    public Single<FileUploadedResponse> uploadFile(File file) {
        return Single.fromCallable(() -> {
            if (!file.isFile()) {
                throw new FileNotFoundException(file.getPath());
            }
            return new FileUploadedResponse(file.getName(), file.toURI().toString());
        });
    }
}
