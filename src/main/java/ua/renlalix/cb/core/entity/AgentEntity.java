/*
 * Serializable record of an agent: name, number, inn, bank name and bank code, plus an optional
 * last payment date and a flag. The two nested subclasses add no fields and differ from the base
 * only as types, built through the five-argument constructor.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class AgentEntity implements Serializable {

    private String name;
    private String number;
    private String inn;
    private String bankName;
    private String bankCode;
    private String lastPaymentDate;
    /**
     * Stays false, and lastPaymentDate stays null, whenever the five-argument constructor is used.
     */
    private boolean isCorpCardOrAccountKey;

    public AgentEntity(
            String name,
            String number,
            String inn,
            String bankName,
            String bankCode
    ) {
        this.name = name;
        this.number = number;
        this.inn = inn;
        this.bankName = bankName;
        this.bankCode = bankCode;
    }

    public AgentEntity(String name, String number, String inn, String bankName, String bankCode, String lastPaymentDate, boolean isCorpCardOrAccountKey) {
        this.name = name;
        this.number = number;
        this.inn = inn;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.lastPaymentDate = lastPaymentDate;
        this.isCorpCardOrAccountKey = isCorpCardOrAccountKey;
    }

    /**
     * bankCode, lastPaymentDate and the flag have no setters, so they keep their constructor
     * values. Name, number, inn and bankName can be replaced.
     */
    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getInn() {
        return inn;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isCorpCardOrAccountKey() {
        return isCorpCardOrAccountKey;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Only the five-argument form is exposed, so every CardAgentEntity has a null lastPaymentDate
     * and isCorpCardOrAccountKey false. Callers can still tell it apart with instanceof.
     */
    public static class CardAgentEntity extends AgentEntity {

        public CardAgentEntity(String name, String number, String inn, String bankName, String bankCode) {
            super(name, number, inn, bankName, bankCode);
        }
    }

    public static class AccountAgentEntity extends AgentEntity {
        public AccountAgentEntity(String name, String number, String inn, String bankName, String bankCode) {
            super(name, number, inn, bankName, bankCode);
        }
    }
}
