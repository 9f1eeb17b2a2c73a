/*
 * total is a primitive int, so it reads 0 when missing, while rows stays null; each row exposes
 * only the user's nickname.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * Users found by a nickname query: the count and the rows.
 */
public class QueryUserResp {
    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public static class RowsDTO {
        private String userNick;

        public String getUserNick() {
            return userNick;
        }
    }
}
