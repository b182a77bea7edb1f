package com.welsanex.cardiot.his.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GenderEnumTest {

    @Test
    void conversionsBetweenCodeValueAndText() {
        assertEquals(1, GenderEnum.code2Value("00160001"));
        assertEquals(2, GenderEnum.code2Value("00160002"));
        assertEquals("00160001", GenderEnum.value2Code(1));
        assertEquals("00160002", GenderEnum.value2Code(2));
        assertEquals("男", GenderEnum.code2Text("00160001"));
        assertEquals("女", GenderEnum.code2Text("00160002"));
    }

    @Test
    void unknownAndNullInputsGiveUnknown() {
        assertEquals(0, GenderEnum.code2Value("99"));
        assertEquals(0, GenderEnum.code2Value(null));
        assertEquals("00160003", GenderEnum.value2Code(7));
        assertEquals("未知", GenderEnum.code2Text("99"));
        assertEquals("未知", GenderEnum.code2Text(null));
    }
}
