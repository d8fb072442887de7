/*
 * Builds a FilterList from a JSON array of filter objects, for Gson. deserialize walks the array
 * and picks a filter subclass from each object's "type" string. It fills id, name and label
 * through readCommonFields, then reads the object's "values" array. Color and select filters get
 * typed option lists from parseValues, which hands each element back to the Gson context, while
 * range filters read three positional entries directly. Elements that are not objects, lack a
 * type, carry an unknown type, or leave a color or select filter without options are dropped
 * instead of failing the parse.
 */
package com.valrodex.coredroid.filtr;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFilter;
import unnamed.ColorFilter;
import unnamed.ColorOption;
import unnamed.FilterList;
import unnamed.RangeFilter;
import unnamed.SelectFilter;
import unnamed.SelectOption;

public class DeserializerFilters implements JsonDeserializer<FilterList> {
    /**
     * Returns null both when "values" is absent and when it is an empty array, so callers need
     * only one null check: values: [] gives null, not an empty list. A "values" entry that is not
     * an array makes getAsJsonArray throw.
     */
    public final <T> List<T> parseValues(Class<T> classOfT, JsonObject jsonObject,
            JsonDeserializationContext context) {
        List<T> values = null;
        if (jsonObject.has("values")) {
            JsonArray jsonArrayValues = jsonObject.get("values").getAsJsonArray();
            values = new ArrayList<>();
            for (int j = 0; j < jsonArrayValues.size(); j++) {
                JsonElement jsonObjectValue = jsonArrayValues.get(j);
                values.add(classOfT.cast(context.deserialize(jsonObjectValue, classOfT)));
            }
        }
        return (values == null || values.isEmpty()) ? null : values;
    }

    @Override
    public FilterList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only a top-level array is accepted; the message names the JsonElement subclass, such as
        // JsonObject for a {...} payload.
        if (!json.isJsonArray()) {
            throw new JsonParseException("Unexpected JSON type: " + json.getClass().getSimpleName());
        }
        FilterList filterList = new FilterList();
        List<BaseFilter> filters = new ArrayList<>();
        JsonArray jsonArray = json.getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement jsonElement = jsonArray.get(i);
            if (!jsonElement.isJsonObject()) {
                continue;
            }
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (!jsonObject.has("type")) {
                continue;
            }
            BaseFilter baseFilter = null;
            // getAsString throws when "type" is an object or array, which aborts the whole parse
            // instead of skipping that element.
            String type = jsonObject.get("type").getAsString();
            if ("color".equals(type)) {
                ColorFilter colorFilter = new ColorFilter();
                baseFilter = colorFilter;
                baseFilter.setType("color");
                readCommonFields(jsonObject, baseFilter);
                List<ColorOption> colorOptionList = parseValues(ColorOption.class, jsonObject, context);
                colorFilter.setOptions(colorOptionList);
                // Missing and empty "values" both come back as null from parseValues, so a color
                // filter with no options is discarded even though its common fields were already
                // read.
                if (colorFilter.getOptions() == null) {
                    continue;
                }
            } else if ("select".equals(type)) {
                SelectFilter selectFilter = new SelectFilter();
                baseFilter = selectFilter;
                baseFilter.setType("select");
                readCommonFields(jsonObject, baseFilter);
                List<SelectOption> selectOptionList = parseValues(SelectOption.class, jsonObject, context);
                selectFilter.setOptions(selectOptionList);
                // Same rule as for color filters: no options, no filter.
                if (selectFilter.getOptions() == null) {
                    continue;
                }
            } else if ("range".equals(type)) {
                RangeFilter rangeFilter = new RangeFilter();
                baseFilter = rangeFilter;
                baseFilter.setType("range");
                readCommonFields(jsonObject, baseFilter);
                // Unlike the option filters, a range filter is kept even without usable values,
                // and min, max and unit are then never set.
                if (jsonObject.has("values")) {
                    JsonArray jsonArrayValues = jsonObject.get("values").getAsJsonArray();
                    // Range values are laid out as [min, max, unit]
                    if (jsonArrayValues != null && jsonArrayValues.size() == 3) {
                        // Any other length is ignored without error; for example [0, 500, "kg"]
                        // sets min 0, max 500 and unit "kg", and getAsInt truncates a fractional
                        // entry such as 2.5 to 2.
                        rangeFilter.setMin(jsonArrayValues.get(0).getAsInt());
                        rangeFilter.setMax(jsonArrayValues.get(1).getAsInt());
                        rangeFilter.setUnit(jsonArrayValues.get(2).getAsString());
                    }
                }
            } else {
                continue;
            }
            filters.add(baseFilter);
        }
        // With zero parsed filters setFilters is never called, but a FilterList object is still
        // returned, never null.
        if (!filters.isEmpty()) {
            filterList.setFilters(filters);
        }
        return filterList;
    }

    /**
     * Each key is optional and set only when present; a present but malformed value, such as a
     * non-numeric id string, makes the getter throw.
     */
    public final void readCommonFields(JsonObject jsonObject, BaseFilter baseFilter) {
        if (jsonObject.has("id")) {
            baseFilter.setId(jsonObject.get("id").getAsLong());
        }
        if (jsonObject.has("name")) {
            baseFilter.setName(jsonObject.get("name").getAsString());
        }
        if (jsonObject.has("label")) {
            baseFilter.setLabel(jsonObject.get("label").getAsString());
        }
    }
}
