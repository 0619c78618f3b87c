/*
 * Wraps a single mini_program_id string that stays null until its setter runs.
 */
package com.dalnefen.talrovex.models;

public class MineProgramBean {
    private String mini_program_id;

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }
}
