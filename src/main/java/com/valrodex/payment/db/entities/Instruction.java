/*
 * Holds one INSTRUCTION row: a long ID, an int Number and a nullable Text. InstructionDao reads it
 * through the getters when binding values.
 */
package com.valrodex.payment.db.entities;

public class Instruction {
    public long ID;
    public int Number;
    public String Text;
    public Instruction(long ID, int Number, String Text) {
        this.ID = ID;
        this.Number = Number;
        this.Text = Text;
    }
    public Instruction() {
    }
    public int getNumber() {
        return this.Number;
    }
    public long getID() {
        return this.ID;
    }
    public String getText() {
        return this.Text;
    }
}
