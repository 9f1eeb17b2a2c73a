/*
 * Holds battery readings as display strings: capacity and technology are stored as given, while
 * temperature and voltage arrive as raw integers and are scaled and formatted before storage. Each
 * field keeps its fixed default until a setter replaces it.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.text.DecimalFormat;

public class BatteryInfo {

    /**
     * Shared by every instance; the pattern prints exactly one fractional digit.
     */
    private static DecimalFormat df = new DecimalFormat("#.0");
    /**
     * 容量 百分比
     */
    private String batCapacity = "100";

    /**
     * 电池技术
     */
    private String technology = "nanfu";

    /**
     * 电压(V)
     */
    private String voltage = "5";

    /**
     * 温度℃
     */
    private String temperature = "25";

    /**
     * 充电状态 1.UNKNOWN 2.CHARGING 3.DISCHARGING 4.NOT_CHARGING 5.FULL
     */
    private int status = 1;

    public String getBatCapacity() {
        return batCapacity;
    }

    public int getStatus() {
        return status;
    }

    public String getTechnology() {
        return technology;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setBatCapacity(String batCapacity) {
        this.batCapacity = batCapacity;
    }

    /**
     * Unlike the other setters, this one returns the instance for chaining.
     */
    public BatteryInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public void setTemperature(int temperature) {
        // Divides tenths into whole units, so 253 is stored as "25.3".
        this.temperature = df.format(temperature / 10d);
    }

    public void setVoltage(int voltage) {
        // Divides by 1000, so 4200 is stored as "4.2".
        this.voltage = df.format(voltage / 1000d);
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "batCapacity='" + batCapacity + '\'' +
                ", technology='" + technology + '\'' +
                ", voltage='" + voltage + '\'' +
                ", temperature='" + temperature + '\'' +
                ", status=" + status +
                '}';
    }
}
