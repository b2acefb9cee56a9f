package com.lorvarel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The student book stores getSelling(name) as "chinese", sorts by it and groups by its first
 * letter upper-cased (CipherDataBase.selectStudentList); the side bar jumps by that letter.
 */
public class CharacterParserUtilsTest {
    private final CharacterParserUtils parser = CharacterParserUtils.getInstance();

    private String group(String name) {
        String s = parser.getSelling(name);
        return s.isEmpty() ? "#" : s.substring(0, 1).toUpperCase();
    }

    @Test
    public void commonSurnamesFallUnderTheirPinyinLetter() {
        String names = "安然 白雪 曹操 邓超 鄂尔 范冰 郭靖 黄蓉 蒋欣 孔明 李四 马超 倪妮 欧阳 彭于 秦岚 任泉 孙俪 唐嫣 王五 徐峥 杨幂 张三";
        StringBuilder letters = new StringBuilder();
        for (String name : names.split(" ")) {
            letters.append(group(name));
        }
        assertEquals("ABCDEFGHJKLMNOPQRSTWXYZ", letters.toString());
        assertEquals("zs", parser.getSelling("张三"));
    }

    @Test
    public void surnamesReadDifferentlyFromTheWordGoUnderTheSurnameReading() {
        assertEquals("S", group("单田芳"));
        assertEquals("Z", group("翟天临"));
        assertEquals("X", group("解缙"));
        assertEquals("Q", group("仇英"));
        // only the first character is a surname
        assertEquals("ld", parser.getSelling("李单"));
    }

    @Test
    public void lettersDigitsAndUnknownCharacters() {
        assertEquals("toml", parser.getSelling("Tom李"));
        assertEquals("3b", parser.getSelling("3班"));
        assertEquals("#", group("·"));
        assertEquals("#", group(""));
        assertEquals("", parser.getSelling(null));
    }
}
