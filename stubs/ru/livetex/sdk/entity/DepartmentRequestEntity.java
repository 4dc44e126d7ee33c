// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// DepartmentRequestEntity: a request to choose one of the offered departments.
package ru.livetex.sdk.entity;

import java.util.List;

public class DepartmentRequestEntity {
    private final List<Department> departments;

    public DepartmentRequestEntity(List<Department> departments) {
        this.departments = departments;
    }

    public List<Department> getDepartments() {
        return departments;
    }
}
