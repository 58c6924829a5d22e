package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stores the subclass's type argument in a TEXT column as Gson JSON. A null value is stored as NULL.
 */
public abstract class BaseGsonConvert<T> implements PropertyConverter<T, String> {

    private static final Gson GSON = new Gson();
    /**
     * Read from the subclass's extends clause, e.g. CircleListConvert gives List<CircleListBean>.
     * Only direct subclasses that fix T work; a raw or further subclass fails this cast.
     */
    private final Type mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    @Override
    public T convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.fromJson(databaseValue, mType);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
