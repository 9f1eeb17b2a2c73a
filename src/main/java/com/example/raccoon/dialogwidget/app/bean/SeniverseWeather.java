/*
 * A read-only mapping of the reply, where each result holds a location and a now block. Every
 * field is a string with a getter only, so numbers such as the temperature and the condition code
 * arrive as text.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * Reply of the keyed weather provider: results, or status and status_code on an error.
 */
public class SeniverseWeather {
    private List<ResultsDTO> results;
    private String status;
    private String status_code;

    public List<ResultsDTO> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public static class ResultsDTO {
        private LocationDTO location;
        private NowDTO now;

        public LocationDTO getLocation() {
            return location;
        }

        public NowDTO getNow() {
            return now;
        }
    }

    public static class LocationDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class NowDTO {
        private String text;
        private String code;
        /**
         * Kept as text, for example "23", so it must be converted before any arithmetic.
         */
        private String temperature;

        public String getText() {
            return text;
        }

        public String getCode() {
            return code;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
