/*
 * Holds a fixed palette of Colors as private top-level vals and exposes color1 to color35 and
 * color106 to color140 through plain getters, plus one composable helper that reads the icon color
 * from the active theme. The vals fall into blocks separated by blank lines, and their numbers
 * repeat heavily across blocks, so one value often backs several names. Each Color is built once
 * from a Long through the Compose Color(Long) factory, which reads the low 32 bits as alpha, red,
 * green and blue. Getters only return a stored val, so callers may use them anywhere; only
 * getIconColor needs a composition.
 */
package theme.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Top-level vals are computed once, when this file's class initializes, so each getter returns the
 * same Color on every call.
 */
private val color1: Color = Color(4278200662)
/**
 * The first block runs from color1 to color35. Within it, color2, color6, color8, color10, color14
 * and color31 hold one number, color17, color19 and color30 hold another, and color18 and color20
 * hold a third, so editing one of these does not change its twins.
 */
private val color2: Color = Color(4294967295)
private val color3: Color = Color(4280896381)
private val color4: Color = Color(4292732927)
private val color5: Color = Color(4278206304)
private val color6: Color = Color(4294967295)
private val color7: Color = Color(4281492357)
private val color8: Color = Color(4294967295)
private val color9: Color = Color(4283261044)
private val color10: Color = Color(4294967295)
private val color11: Color = Color(4292471551)
private val color12: Color = Color(4282010977)
private val color13: Color = Color(4290386458)
private val color14: Color = Color(4294967295)
private val color15: Color = Color(4294957782)
private val color16: Color = Color(4282449922)
private val color17: Color = Color(4294638078)
private val color18: Color = Color(4279901215)
private val color19: Color = Color(4294638078)
private val color20: Color = Color(4279901215)
private val color21: Color = Color(4292928237)
private val color22: Color = Color(4282599247)
private val color23: Color = Color(4285822848)
private val color24: Color = Color(4291020496)
/**
 * This number recurs throughout the file, for example as color60, color90, color95, color130 and
 * color144, so a search for the value finds many more slots than this one.
 */
private val color25: Color = Color(4278190080)
private val color26: Color = Color(4281282612)
private val color27: Color = Color(4294045941)
private val color28: Color = Color(4289316863)
private val color29: Color = Color(4292532702)
private val color30: Color = Color(4294638078)
private val color31: Color = Color(4294967295)
/**
 * color32 to color35 form a four-value tail that repeats unchanged at color67 to color70 and at
 * color102 to color105.
 */
private val color32: Color = Color(4294243320)
private val color33: Color = Color(4293848562)
private val color34: Color = Color(4293453804)
private val color35: Color = Color(4293124839)

/**
 * The second block mirrors the first slot for slot in many places: color36 equals color1, color52
 * to color56 equal color17 to color21, and color60 to color70 equal color25 to color35. Slots such
 * as color39 and color44 differ from color4 and color9.
 */
private val color36: Color = Color(4278200662)
private val color37: Color = Color(4294967295)
private val color38: Color = Color(4280896381)
private val color39: Color = Color(4294967295)
private val color40: Color = Color(4278206304)
private val color41: Color = Color(4294967295)
private val color42: Color = Color(4281492357)
private val color43: Color = Color(4294967295)
private val color44: Color = Color(4281484632)
private val color45: Color = Color(4294967295)
private val color46: Color = Color(4284708491)
private val color47: Color = Color(4294967295)
private val color48: Color = Color(4287365129)
private val color49: Color = Color(4294967295)
private val color50: Color = Color(4292490286)
private val color51: Color = Color(4294967295)
private val color52: Color = Color(4294638078)
private val color53: Color = Color(4279901215)
private val color54: Color = Color(4294638078)
private val color55: Color = Color(4279901215)
private val color56: Color = Color(4292928237)
private val color57: Color = Color(4282336075)
private val color58: Color = Color(4284178280)
private val color59: Color = Color(4286020484)
private val color60: Color = Color(4278190080)
private val color61: Color = Color(4281282612)
private val color62: Color = Color(4294045941)
private val color63: Color = Color(4289316863)
private val color64: Color = Color(4292532702)
private val color65: Color = Color(4294638078)
private val color66: Color = Color(4294967295)
private val color67: Color = Color(4294243320)
private val color68: Color = Color(4293848562)
private val color69: Color = Color(4293453804)
private val color70: Color = Color(4293124839)

/**
 * The third block begins here. color75 is declared before color74, which changes nothing, because
 * top-level initializers run in textual order and none of them reads another val.
 */
private val color71: Color = Color(4278198857)
private val color72: Color = Color(4294967295)
private val color73: Color = Color(4280304500)
private val color75: Color = Color(4278199610)
private val color74: Color = Color(4294967295)

private val color76: Color = Color(4294967295)
private val color77: Color = Color(4279125864)

private val color78: Color = Color(4294967295)
private val color79: Color = Color(4279247925)


private val color80: Color = Color(4294967295)
/**
 * color81 repeats color44, and color85 below repeats color48, tying this block to the second one.
 */
private val color81: Color = Color(4281484632)

private val color82: Color = Color(4294967295)
private val color83: Color = Color(4283301890)

private val color84: Color = Color(4294967295)
private val color85: Color = Color(4287365129)

private val color86: Color = Color(4294967295)
private val color87: Color = Color(4294638078)
private val color88: Color = Color(4279901215)
private val color89: Color = Color(4294638078)
private val color90: Color = Color(4278190080)
private val color91: Color = Color(4292928237)
private val color92: Color = Color(4280296492)
/**
 * color93 and color94 carry the same number, as do color90 and color95.
 */
private val color93: Color = Color(4282336075)
private val color94: Color = Color(4282336075)
private val color95: Color = Color(4278190080)
private val color96: Color = Color(4281282612)
private val color97: Color = Color(4294967295)
private val color98: Color = Color(4293258495)
private val color99: Color = Color(4292532702)
private val color100: Color = Color(4294638078)
private val color101: Color = Color(4294967295)
private val color102: Color = Color(4294243320)
private val color103: Color = Color(4293848562)
private val color104: Color = Color(4293453804)
private val color105: Color = Color(4293124839)

/**
 * The fourth block starts at color106, and its vals are the ones the later getters expose. Within
 * it, color122, color124 and color134 are equal, color123, color125 and color131 are equal, and
 * color126 and color129 are equal.
 */
private val color106: Color = Color(4291348168)
private val color107: Color = Color(4281348146)
private val color108: Color = Color(4281808697)
private val color109: Color = Color(4291413961)

private val color110: Color = Color(4291348166)
private val color111: Color = Color(4281413681)
private val color112: Color = Color(4282203454)
private val color113: Color = Color(4292071633)
private val color114: Color = Color(4291610055)
private val color115: Color = Color(4281544497)
private val color116: Color = Color(4282005048)
private val color117: Color = Color(4291675848)
private val color118: Color = Color(4294948011)
private val color119: Color = Color(4285071365)
private val color120: Color = Color(4287823882)
private val color121: Color = Color(4294957782)
private val color122: Color = Color(4279505683)
private val color123: Color = Color(4293255905)
private val color124: Color = Color(4279505683)
private val color125: Color = Color(4293255905)
private val color126: Color = Color(4282795850)
private val color127: Color = Color(4291217098)
private val color128: Color = Color(4287664276)
private val color129: Color = Color(4282795850)
private val color130: Color = Color(4278190080)
private val color131: Color = Color(4293255905)
private val color132: Color = Color(4281413680)
private val color133: Color = Color(4284374624)
private val color134: Color = Color(4279505683)
private val color135: Color = Color(4282005817)
/**
 * color136 to color140 form a five-value run that reappears exactly at color171 to color175 and
 * again at color206 to color210.
 */
private val color136: Color = Color(4279111182)
private val color137: Color = Color(4280032027)
private val color138: Color = Color(4280295199)
private val color139: Color = Color(4280953386)
private val color140: Color = Color(4281676852)

/**
 * color141 to color156 form four groups of four, and each group ends in the same number that also
 * fills color25.
 */
private val color141: Color = Color(4291611340)
private val color142: Color = Color(4279637528)
private val color143: Color = Color(4287729810)
private val color144: Color = Color(4278190080)

private val color145: Color = Color(4291676875)
private val color146: Color = Color(4279637527)
private val color147: Color = Color(4287795345)
private val color148: Color = Color(4278190080)

private val color149: Color = Color(4291873227)
private val color150: Color = Color(4279768343)
private val color151: Color = Color(4287991697)
private val color152: Color = Color(4278190080)

private val color153: Color = Color(4294949553)
private val color154: Color = Color(4281794561)
private val color155: Color = Color(4294923337)
private val color156: Color = Color(4278190080)


/**
 * This block reuses earlier numbers: color157 and color159 equal color122, color158 equals
 * color123, and color161 equals color126.
 */
private val color157: Color = Color(4279505683)
private val color158: Color = Color(4293255905)
private val color159: Color = Color(4279505683)
private val color160: Color = Color(4294900473)
private val color161: Color = Color(4282795850)
private val color162: Color = Color(4291545806)
private val color163: Color = Color(4288914087)
private val color164: Color = Color(4286743431)
private val color165: Color = Color(4278190080)
private val color166: Color = Color(4293255905)
private val color167: Color = Color(4281018922)
private val color168: Color = Color(4282927178)

private val color169: Color = Color(4279505683)
private val color170: Color = Color(4282005817)
private val color171: Color = Color(4279111182)
private val color172: Color = Color(4280032027)


private val color173: Color = Color(4280295199)
private val color174: Color = Color(4280953386)
private val color175: Color = Color(4281676852)
private val color176: Color = Color(4294769404)
private val color177: Color = Color(4278190080)

/**
 * The pairs from color178 to color191 take their first members from the group heads above
 * (color178 = color141, color182 = color145, color186 = color149, color190 = color153), and every
 * pair shares the same second member.
 */
private val color178: Color = Color(4291611340)
private val color179: Color = Color(4278190080)

private val color180: Color = Color(4294834938)
private val color181: Color = Color(4278190080)

private val color182: Color = Color(4291676875)
private val color183: Color = Color(4278190080)

private val color184: Color = Color(4294965754)
private val color185: Color = Color(4278190080)

private val color186: Color = Color(4291873227)
private val color187: Color = Color(4278190080)

private val color188: Color = Color(4294965753)
private val color189: Color = Color(4278190080)

private val color190: Color = Color(4294949553)
private val color191: Color = Color(4278190080)

/**
 * color192 and color194 repeat the number of color157 and color159, which keeps the pattern of the
 * block above.
 */
private val color192: Color = Color(4279505683)
private val color193: Color = Color(4293255905)

private val color194: Color = Color(4279505683)
private val color195: Color = Color(4294967295)

private val color196: Color = Color(4282795850)
private val color197: Color = Color(4294703871)

/**
 * color198 and color199 hold the same number, unlike the other pairs around them.
 */
private val color198: Color = Color(4291545806)
private val color199: Color = Color(4291545806)

private val color200: Color = Color(4278190080)
private val color201: Color = Color(4293255905)

private val color202: Color = Color(4278190080)
private val color203: Color = Color(4280953388)

private val color204: Color = Color(4279505683)
private val color205: Color = Color(4282005817)
private val color206: Color = Color(4279111182)


/**
 * color207 to color210 finish the third copy of the five-value run first seen at color136.
 */
private val color207: Color = Color(4280032027)
private val color208: Color = Color(4280295199)
private val color209: Color = Color(4280953386)
private val color210: Color = Color(4281676852)

// Resolved from the theme object in the current composition.
@Composable
fun ColorScheme.getIconColor(): Color {
    // Reads the composition's theme, so this can run only during composition; the @Composable
    // annotation enforces that at compile time.
    return MaterialTheme.colorScheme.onSurface
}


fun getColor1(): Color {
    return color1
}

fun getColor2(): Color {
    return color2
}

fun getColor3(): Color {
    return color3
}

fun getColor4(): Color {
    return color4
}

fun getColor5(): Color {
    return color5
}

fun getColor6(): Color {
    return color6
}

fun getColor7(): Color {
    return color7
}

fun getColor8(): Color {
    return color8
}

fun getColor9(): Color {
    return color9
}

/**
 * Because Color equality compares the packed value, getColor10 returns a Color equal to those from
 * getColor2, getColor6, getColor8, getColor14 and getColor31.
 */
fun getColor10(): Color {
    return color10
}

fun getColor11(): Color {
    return color11
}

fun getColor12(): Color {
    return color12
}

fun getColor13(): Color {
    return color13
}

fun getColor14(): Color {
    return color14
}

fun getColor15(): Color {
    return color15
}

fun getColor16(): Color {
    return color16
}

fun getColor17(): Color {
    return color17
}

fun getColor18(): Color {
    return color18
}

/**
 * getColor19 and getColor30 return the same Color as getColor17.
 */
fun getColor19(): Color {
    return color19
}

fun getColor20(): Color {
    return color20
}

fun getColor21(): Color {
    return color21
}

fun getColor22(): Color {
    return color22
}

fun getColor23(): Color {
    return color23
}

fun getColor24(): Color {
    return color24
}

fun getColor25(): Color {
    return color25
}

fun getColor26(): Color {
    return color26
}

fun getColor27(): Color {
    return color27
}

fun getColor28(): Color {
    return color28
}

fun getColor29(): Color {
    return color29
}

fun getColor30(): Color {
    return color30
}

fun getColor31(): Color {
    return color31
}

fun getColor32(): Color {
    return color32
}

fun getColor33(): Color {
    return color33
}

fun getColor34(): Color {
    return color34
}

fun getColor35(): Color {
    return color35
}

/**
 * From here on, the getters cover color106 to color140, one per val, in declaration order.
 */
fun getColor106(): Color {
    return color106
}

fun getColor107(): Color {
    return color107
}

fun getColor108(): Color {
    return color108
}

fun getColor109(): Color {
    return color109
}

fun getColor110(): Color {
    return color110
}

fun getColor111(): Color {
    return color111
}

fun getColor112(): Color {
    return color112
}

fun getColor113(): Color {
    return color113
}

fun getColor114(): Color {
    return color114
}

fun getColor115(): Color {
    return color115
}

fun getColor116(): Color {
    return color116
}

fun getColor117(): Color {
    return color117
}

fun getColor118(): Color {
    return color118
}

fun getColor119(): Color {
    return color119
}

fun getColor120(): Color {
    return color120
}

fun getColor121(): Color {
    return color121
}

/**
 * getColor122, getColor124 and getColor134 return equal Colors, so callers cannot tell them apart
 * by comparison.
 */
fun getColor122(): Color {
    return color122
}

fun getColor123(): Color {
    return color123
}

fun getColor124(): Color {
    return color124
}

fun getColor125(): Color {
    return color125
}

fun getColor126(): Color {
    return color126
}

fun getColor127(): Color {
    return color127
}

fun getColor128(): Color {
    return color128
}

fun getColor129(): Color {
    return color129
}

fun getColor130(): Color {
    return color130
}

fun getColor131(): Color {
    return color131
}

fun getColor132(): Color {
    return color132
}

fun getColor133(): Color {
    return color133
}

fun getColor134(): Color {
    return color134
}

fun getColor135(): Color {
    return color135
}

/**
 * getColor136 to getColor140 return the five-value run that also backs color171 to color175 and
 * color206 to color210.
 */
fun getColor136(): Color {
    return color136
}

fun getColor137(): Color {
    return color137
}

fun getColor138(): Color {
    return color138
}

fun getColor139(): Color {
    return color139
}

/**
 * The vals after color140 are private to this file, so code elsewhere can reach one only through a
 * getter added here.
 */
fun getColor140(): Color {
    return color140
}
