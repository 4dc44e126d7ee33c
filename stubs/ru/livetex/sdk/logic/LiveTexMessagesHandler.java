// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// LiveTexMessagesHandler: sends the visitor's messages, attributes and department choice, and gives the
// history, dialog state, department request and operator typing streams.
package ru.livetex.sdk.logic;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import ru.livetex.sdk.entity.DepartmentRequestEntity;
import ru.livetex.sdk.entity.DialogState;
import ru.livetex.sdk.entity.Employee;
import ru.livetex.sdk.entity.FileMessage;
import ru.livetex.sdk.entity.FileUploadedResponse;
import ru.livetex.sdk.entity.GenericMessage;
import ru.livetex.sdk.entity.HistoryEntity;
import ru.livetex.sdk.entity.ResponseEntity;
import ru.livetex.sdk.entity.TextMessage;
import ru.livetex.sdk.entity.Visitor;

public class LiveTexMessagesHandler {
    private final Visitor visitor = new Visitor();
    private final List<GenericMessage> history = new ArrayList<>();
    private final Map<String, String> attributes = new HashMap<>();
    private String departmentId;

    private final BehaviorSubject<HistoryEntity> historyUpdate = BehaviorSubject.create();
    private final BehaviorSubject<DialogState> dialogStateUpdate =
            BehaviorSubject.createDefault(new DialogState(DialogState.DialogStatus.UNASSIGNED, null));
    private final PublishSubject<DepartmentRequestEntity> departmentRequest = PublishSubject.create();
    private final PublishSubject<Employee> employeeTyping = PublishSubject.create();

    public Single<ResponseEntity> sendTextMessage(String text) {
        return Single.fromCallable(() ->
                add(new TextMessage(UUID.randomUUID().toString(), visitor, new Date(), text)));
    }

    public Single<ResponseEntity> sendFileMessage(FileUploadedResponse file) {
        return Single.fromCallable(() ->
                add(new FileMessage(UUID.randomUUID().toString(), visitor, new Date(), file.getUrl(), file.getName())));
    }

    public synchronized void sendAttributes(String name, String phone, String email, Map<String, String> attrs) {
        attributes.put("name", name);
        attributes.put("phone", phone);
        attributes.put("email", email);
        attributes.putAll(attrs);
    }

    public Single<ResponseEntity> sendDepartmentSelectionEvent(String departmentId) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                this.departmentId = departmentId;
            }
            return new ResponseEntity(null);
        });
    }

    /** The whole dialog: the latest one first, then again after each new message. */
    public Observable<HistoryEntity> historyUpdate() {
        return historyUpdate;
    }

    public Observable<DialogState> dialogStateUpdate() {
        return dialogStateUpdate;
    }

    public Observable<DepartmentRequestEntity> departmentRequest() {
        return departmentRequest;
    }

    public Observable<Employee> employeeTyping() {
        return employeeTyping;
    }

    private ResponseEntity add(GenericMessage message) {
        HistoryEntity entity;
        synchronized (this) {
            history.add(message);
            entity = new HistoryEntity(Collections.unmodifiableList(new ArrayList<>(history)));
        }
        historyUpdate.onNext(entity);
        return new ResponseEntity(null);
    }
}
