// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// DialogState: the dialog status and the employee it is assigned to, if any.
package ru.livetex.sdk.entity;

public class DialogState {
    public enum DialogStatus {
        UNASSIGNED,
        QUEUE,
        ASSIGNED,
        BOT
    }

    private final DialogStatus status;
    private final Employee employee;

    public DialogState(DialogStatus status, Employee employee) {
        this.status = status;
        this.employee = employee;
    }

    public DialogStatus getStatus() {
        return status;
    }

    public Employee getEmployee() {
        return employee;
    }
}
