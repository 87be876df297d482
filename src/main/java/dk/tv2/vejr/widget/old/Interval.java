/*
 * Gson models for a forecast response, marked for removal: Gson fills the private fields by
 * reflection, and the classes expose them through getters. A ResultWrapper holds a list of
 * Interval objects. Each Interval carries a location id, an optional warning and error, a Meta
 * block with coordinates, sun times and place details, and a list of Data entries, one per time
 * span. Data is the only class callers can change after parsing: it has setters for start time and
 * type, and a clone that copies it.
 */
package dk.tv2.vejr.widget.old;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every use of these types outside this class draws a removal warning at compile time.
 */
@Deprecated(forRemoval = true)
public class Interval {


    /**
     * The id is kept as a String here, while Toponym stores its id as an int.
     */
    private String geonameid;
    private String warning;
    private Meta meta;
    private List<Data> data;
    private Error error;

    /**
     * A key missing from the JSON leaves its object field null, so callers must check before
     * reading nested values.
     */
    public Meta getMeta() {
        return meta;
    }

    public String getGeonameid() {
        return geonameid;
    }

    public List<Data> getData() {
        return data;
    }

    public String getWarning() {
        return warning;
    }

    public Error getError() {
        return error;
    }

    /**
     * Top-level object whose "result" array Gson turns into the Interval list; a missing array
     * leaves getResult null, not empty.
     */
    static public class ResultWrapper {
        private List<Interval> result;

        public List<Interval> getResult() {
            return result;
        }
    }

    /**
     * Two estimates of the same precipitation, normal and weighted; the fields have package
     * access, but Gson sets them anyway.
     */
    public static class PrecipitationEstimation {

        public static class Estimate {
            private double max;
            private double min;
            private double mean;
            private double standardDeviation;
            /**
             * Boxed so that a missing probability stays null, unlike the primitive fields above,
             * which default to 0.0.
             */
            private Double probability;

            public double getMax() {
                return max;
            }

            public double getMin() {
                return min;
            }

            public double getMean() {
                return mean;
            }

            public double getStandardDeviation() {
                return standardDeviation;
            }

            public Double getProbability() {
                return probability;
            }
        }

        Estimate normal;
        Estimate weighted;

        public Estimate getNormal() {
            return normal;
        }

        public Estimate getWeighted() {
            return weighted;
        }
    }

    public static class Precipitation {

        private double value;
        private String type;


        public double getValue() {
            return value;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The same wind is given several ways: a direction string, degrees, a numeric cardinal, an
     * arrow string and a text.
     */
    public static class Wind {
        private double speed;
        private String direction;
        private double degrees;
        private double cardinal;
        private String arrow;
        private String text;

        public double getSpeed() {
            return speed;
        }

        public String getDirection() {
            return direction;
        }

        public double getDegrees() {
            return degrees;
        }

        public double getCardinal() {
            return cardinal;
        }

        public String getArrow() {
            return arrow;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Holds a general name and title plus day and night variants; callers pick the variant they
     * need.
     */
    public static class Symbol {
        private String name;
        private String nameDay;
        private String nameNight;
        private String title;
        private String titleDay;
        private String titleNight;

        public String getNameDay() {
            return nameDay;
        }

        public String getNameNight() {
            return nameNight;
        }

        public String getTitleDay() {
            return titleDay;
        }

        public String getTitleNight() {
            return titleNight;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One shape reused for temperature, humidity, pressure, visibility and UV index in Data.
     */
    public static class MaxMinMean {
        private double max;
        private double min;
        private double mean;

        public double getMax() {
            return max;
        }

        public double getMin() {
            return min;
        }

        public double getMean() {
            return mean;
        }
    }

    public static class Source {
        private String file;

        public String getFile() {
            return file;
        }
    }

    /**
     * One forecast time span between starttime and endtime, with the weather measured or predicted
     * for it.
     */
    public static class Data {

        private final Source source;
        /**
         * Not final, unlike endtime, so setStartTime can change the start after parsing while the
         * end stays fixed.
         */
        private String starttime;
        private final String endtime;
        private final MaxMinMean temperature;
        private final MaxMinMean relativeHumidity;
        private final MaxMinMean barometricPressure;
        private final MaxMinMean visibility;
        private final Symbol symbol;
        private final Wind wind;
        /**
         * Boxed, so a span without a windchill reads as null rather than 0.0.
         */
        private final Double windchill;
        private final MaxMinMean uvi;
        private final Precipitation precipitation;

        /**
         * Binds the plural JSON key to this singular field; the field can be renamed freely, but
         * the key must stay.
         */
        @SerializedName("precipitationEstimations")
        private final PrecipitationEstimation precipitationEstimation;
        /**
         * Not final, so setType can relabel an entry after parsing or on a clone.
         */
        private String type;

        public Source getSource() {
            return source;
        }

        public String getStarttime() {
            return starttime;
        }

        /**
         * The method name's camel case differs from the field name; Gson works from field names,
         * so parsing is unaffected.
         */
        public void setStartTime(String startTime) {
            this.starttime = startTime;
        }

        public String getEndtime() {
            return endtime;
        }

        public MaxMinMean getTemperature() {
            return temperature;
        }

        public MaxMinMean getRelativeHumidity() {
            return relativeHumidity;
        }

        public MaxMinMean getBarometricPressure() {
            return barometricPressure;
        }

        public MaxMinMean getVisibility() {
            return visibility;
        }

        public Symbol getSymbol() {
            return symbol;
        }

        public Wind getWind() {
            return wind;
        }

        public Double getWindchill() {
            return windchill;
        }

        public MaxMinMean getUvi() {
            return uvi;
        }

        public Precipitation getPrecipitation() {
            return precipitation;
        }

        public PrecipitationEstimation getPrecipitationEstimation() {
            return precipitationEstimation;
        }

        public String getType() {
            return type;
        }

        public void setType(final String type) {
            this.type = type;
        }

        /**
         * Data has no no-arg constructor, so Gson builds parsed instances without running this
         * one; it serves code that builds entries directly, such as clone.
         */
        public Data(Source source, String starttime, String endtime, MaxMinMean temperature, MaxMinMean relativeHumidity, MaxMinMean barometricPressure, MaxMinMean visibility, Symbol symbol, Wind wind, Double windchill, MaxMinMean uvi, Precipitation precipitation, PrecipitationEstimation precipitationEstimation, String type) {
            this.source = source;
            this.starttime = starttime;
            this.endtime = endtime;
            this.temperature = temperature;
            this.relativeHumidity = relativeHumidity;
            this.barometricPressure = barometricPressure;
            this.visibility = visibility;
            this.symbol = symbol;
            this.wind = wind;
            this.windchill = windchill;
            this.uvi = uvi;
            this.precipitation = precipitation;
            this.precipitationEstimation = precipitationEstimation;
            this.type = type;
        }

        /**
         * Overrides Object.clone with a public, covariant version that calls the constructor
         * rather than super.clone, so Data needs no Cloneable and throws no
         * CloneNotSupportedException.
         */
        @Override
        public Data clone() {
            // The copy is shallow: nested objects such as temperature and wind are shared with the
            // original. Only starttime and type can be changed on the copy without affecting the
            // original, and the nested classes here offer no setters.
            return new Data(source, starttime, endtime, temperature, relativeHumidity, barometricPressure, visibility, symbol, wind, windchill, uvi, precipitation, precipitationEstimation, type);
        }
    }

    /**
     * Package-private, so it is usable only inside this package; offsets are plain ints and read
     * as 0 when absent.
     */
    static class Timezone {
        private String timeZoneId;
        private int gmtOffset;
        private int dstOffset;
        private int currentOffset;

        public String getTimeZoneId() {
            return timeZoneId;
        }

        public int getGmtOffset() {
            return gmtOffset;
        }

        public int getDstOffset() {
            return dstOffset;
        }

        public int getCurrentOffset() {
            return currentOffset;
        }
    }

    /**
     * Place details for the location; getGeonameid has package access, while the other getters are
     * public.
     */
    public static class Toponym {
        private int geonameid;
        private String name;
        private String type;
        private double lon;
        private double lat;
        private String countryCode;
        private String countryName;
        private String continentCode;
        private String adminCode1;
        private String adminName1;
        private String adminCode2;
        private String adminName2;
        /**
         * Primitive ints, so a place without population or elevation data reports 0, not null.
         */
        private int population;
        private int elevation;
        /**
         * Typed as GeoName.Timezone rather than the nested Timezone above, so Gson parses this
         * block into that type.
         */
        private GeoName.Timezone timezone;

        int getGeonameid() {
            return geonameid;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAdminCode1() {
            return adminCode1;
        }

        public String getAdminName1() {
            return adminName1;
        }

        public String getAdminCode2() {
            return adminCode2;
        }

        public String getAdminName2() {
            return adminName2;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getContinentCode() {
            return continentCode;
        }

        public int getPopulation() {
            return population;
        }

        public int getElevation() {
            return elevation;
        }

        public GeoName.Timezone getTimezone() {
            return timezone;
        }
    }

    /**
     * Callers get the constants -1, 0 and 1 for sun-event kinds; the event times are kept as raw
     * strings, and nothing here parses them.
     */
    public static class Astro {
        public static final int TYPE_NON = -1;
        public static final int TYPE_SUNRISE = 0;
        public static final int TYPE_SUNSET = 1;

        private String date;
        private String sunrise;
        /**
         * Underscored names match the JSON keys directly, since these fields carry no
         * SerializedName.
         */
        private String sunrise_end;
        private String sunset_start;
        private String sunset;

        public String getDate() {
            return date;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunrise_end() {
            return sunrise_end;
        }

        public String getSunset_start() {
            return sunset_start;
        }

        public String getSunset() {
            return sunset;
        }

    }

    public static class Location {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

    }

    /**
     * Metadata shared by all Data entries of one Interval.
     */
    public static class Meta {
        private Location location;
        /**
         * A list, because each Astro carries its own date.
         */
        private List<Astro> astro;
        private Toponym toponym;


        public Location getLocation() {
            return location;
        }

        public List<Astro> getAstro() {
            return astro;
        }

        public Toponym getToponym() {
            return toponym;
        }

    }

}
