package theme.palette

import V0.C0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import y0.A_2
import y0.G0_2

/**
 * Top-level vals are computed once, when this file's class initializes, so each getter returns the
 * same Long on every call.
 */
private val color1: Long = C0_2.d(4278200662)
private val color2: Long = C0_2.d(4294967295)
private val color3: Long = C0_2.d(4280896381)
private val color4: Long = C0_2.d(4292732927)
private val color5: Long = C0_2.d(4278206304)
private val color6: Long = C0_2.d(4294967295)
private val color7: Long = C0_2.d(4281492357)
private val color8: Long = C0_2.d(4294967295)
private val color9: Long = C0_2.d(4283261044)
private val color10: Long = C0_2.d(4294967295)
private val color11: Long = C0_2.d(4292471551)
private val color12: Long = C0_2.d(4282010977)
private val color13: Long = C0_2.d(4290386458)
private val color14: Long = C0_2.d(4294967295)
private val color15: Long = C0_2.d(4294957782)
private val color16: Long = C0_2.d(4282449922)
/**
 * color17 and color19 take the same argument, as do color18 and color20.
 */
private val color17: Long = C0_2.d(4294638078)
private val color18: Long = C0_2.d(4279901215)
private val color19: Long = C0_2.d(4294638078)
private val color20: Long = C0_2.d(4279901215)
private val color21: Long = C0_2.d(4292928237)
private val color22: Long = C0_2.d(4282599247)
private val color23: Long = C0_2.d(4285822848)
private val color24: Long = C0_2.d(4291020496)
private val color25: Long = C0_2.d(4278190080)
private val color26: Long = C0_2.d(4281282612)
private val color27: Long = C0_2.d(4294045941)
private val color28: Long = C0_2.d(4289316863)
private val color29: Long = C0_2.d(4292532702)
private val color30: Long = C0_2.d(4294638078)
private val color31: Long = C0_2.d(4294967295)
private val color32: Long = C0_2.d(4294243320)
private val color33: Long = C0_2.d(4293848562)
private val color34: Long = C0_2.d(4293453804)
private val color35: Long = C0_2.d(4293124839)

/**
 * Many arguments here repeat the first block (color36 matches color1, color38 matches color3), yet
 * each val is independent: editing one never changes its twin.
 */
private val color36: Long = C0_2.d(4278200662)
private val color37: Long = C0_2.d(4294967295)
private val color38: Long = C0_2.d(4280896381)
private val color39: Long = C0_2.d(4294967295)
private val color40: Long = C0_2.d(4278206304)
private val color41: Long = C0_2.d(4294967295)
private val color42: Long = C0_2.d(4281492357)
private val color43: Long = C0_2.d(4294967295)
private val color44: Long = C0_2.d(4281484632)
private val color45: Long = C0_2.d(4294967295)
private val color46: Long = C0_2.d(4284708491)
private val color47: Long = C0_2.d(4294967295)
private val color48: Long = C0_2.d(4287365129)
private val color49: Long = C0_2.d(4294967295)
private val color50: Long = C0_2.d(4292490286)
private val color51: Long = C0_2.d(4294967295)
private val color52: Long = C0_2.d(4294638078)
private val color53: Long = C0_2.d(4279901215)
private val color54: Long = C0_2.d(4294638078)
private val color55: Long = C0_2.d(4279901215)
private val color56: Long = C0_2.d(4292928237)
private val color57: Long = C0_2.d(4282336075)
private val color58: Long = C0_2.d(4284178280)
private val color59: Long = C0_2.d(4286020484)
private val color60: Long = C0_2.d(4278190080)
private val color61: Long = C0_2.d(4281282612)
private val color62: Long = C0_2.d(4294045941)
private val color63: Long = C0_2.d(4289316863)
private val color64: Long = C0_2.d(4292532702)
private val color65: Long = C0_2.d(4294638078)
private val color66: Long = C0_2.d(4294967295)
private val color67: Long = C0_2.d(4294243320)
private val color68: Long = C0_2.d(4293848562)
private val color69: Long = C0_2.d(4293453804)
private val color70: Long = C0_2.d(4293124839)

private val color71: Long = C0_2.d(4278198857)
private val color72: Long = C0_2.d(4294967295)
private val color73: Long = C0_2.d(4280304500)
/**
 * color75 is declared before color74; no value depends on another, so the order has no effect.
 */
private val color75: Long = C0_2.d(4278199610)
private val color74: Long = C0_2.d(4294967295)

private val color76: Long = C0_2.d(4294967295)
private val color77: Long = C0_2.d(4279125864)

private val color78: Long = C0_2.d(4294967295)
private val color79: Long = C0_2.d(4279247925)


private val color80: Long = C0_2.d(4294967295)
private val color81: Long = C0_2.d(4281484632)

private val color82: Long = C0_2.d(4294967295)
private val color83: Long = C0_2.d(4283301890)

private val color84: Long = C0_2.d(4294967295)
private val color85: Long = C0_2.d(4287365129)

private val color86: Long = C0_2.d(4294967295)
private val color87: Long = C0_2.d(4294638078)
private val color88: Long = C0_2.d(4279901215)
private val color89: Long = C0_2.d(4294638078)
private val color90: Long = C0_2.d(4278190080)
private val color91: Long = C0_2.d(4292928237)
private val color92: Long = C0_2.d(4280296492)
private val color93: Long = C0_2.d(4282336075)
private val color94: Long = C0_2.d(4282336075)
private val color95: Long = C0_2.d(4278190080)
private val color96: Long = C0_2.d(4281282612)
private val color97: Long = C0_2.d(4294967295)
private val color98: Long = C0_2.d(4293258495)
private val color99: Long = C0_2.d(4292532702)
private val color100: Long = C0_2.d(4294638078)
private val color101: Long = C0_2.d(4294967295)
private val color102: Long = C0_2.d(4294243320)
private val color103: Long = C0_2.d(4293848562)
private val color104: Long = C0_2.d(4293453804)
private val color105: Long = C0_2.d(4293124839)

private val color106: Long = C0_2.d(4291348168)
private val color107: Long = C0_2.d(4281348146)
private val color108: Long = C0_2.d(4281808697)
private val color109: Long = C0_2.d(4291413961)

private val color110: Long = C0_2.d(4291348166)
private val color111: Long = C0_2.d(4281413681)
private val color112: Long = C0_2.d(4282203454)
private val color113: Long = C0_2.d(4292071633)
private val color114: Long = C0_2.d(4291610055)
private val color115: Long = C0_2.d(4281544497)
private val color116: Long = C0_2.d(4282005048)
private val color117: Long = C0_2.d(4291675848)
private val color118: Long = C0_2.d(4294948011)
private val color119: Long = C0_2.d(4285071365)
private val color120: Long = C0_2.d(4287823882)
private val color121: Long = C0_2.d(4294957782)
private val color122: Long = C0_2.d(4279505683)
private val color123: Long = C0_2.d(4293255905)
private val color124: Long = C0_2.d(4279505683)
private val color125: Long = C0_2.d(4293255905)
private val color126: Long = C0_2.d(4282795850)
private val color127: Long = C0_2.d(4291217098)
private val color128: Long = C0_2.d(4287664276)
private val color129: Long = C0_2.d(4282795850)
private val color130: Long = C0_2.d(4278190080)
private val color131: Long = C0_2.d(4293255905)
private val color132: Long = C0_2.d(4281413680)
private val color133: Long = C0_2.d(4284374624)
private val color134: Long = C0_2.d(4279505683)
private val color135: Long = C0_2.d(4282005817)
private val color136: Long = C0_2.d(4279111182)
private val color137: Long = C0_2.d(4280032027)
private val color138: Long = C0_2.d(4280295199)
private val color139: Long = C0_2.d(4280953386)
private val color140: Long = C0_2.d(4281676852)

/**
 * Each group of four here ends with the same argument, 4278190080, as color144.
 */
private val color141: Long = C0_2.d(4291611340)
private val color142: Long = C0_2.d(4279637528)
private val color143: Long = C0_2.d(4287729810)
private val color144: Long = C0_2.d(4278190080)

private val color145: Long = C0_2.d(4291676875)
private val color146: Long = C0_2.d(4279637527)
private val color147: Long = C0_2.d(4287795345)
private val color148: Long = C0_2.d(4278190080)

private val color149: Long = C0_2.d(4291873227)
private val color150: Long = C0_2.d(4279768343)
private val color151: Long = C0_2.d(4287991697)
private val color152: Long = C0_2.d(4278190080)

private val color153: Long = C0_2.d(4294949553)
private val color154: Long = C0_2.d(4281794561)
private val color155: Long = C0_2.d(4294923337)
private val color156: Long = C0_2.d(4278190080)


private val color157: Long = C0_2.d(4279505683)
private val color158: Long = C0_2.d(4293255905)
private val color159: Long = C0_2.d(4279505683)
private val color160: Long = C0_2.d(4294900473)
private val color161: Long = C0_2.d(4282795850)
private val color162: Long = C0_2.d(4291545806)
private val color163: Long = C0_2.d(4288914087)
private val color164: Long = C0_2.d(4286743431)
private val color165: Long = C0_2.d(4278190080)
private val color166: Long = C0_2.d(4293255905)
private val color167: Long = C0_2.d(4281018922)
private val color168: Long = C0_2.d(4282927178)

private val color169: Long = C0_2.d(4279505683)
private val color170: Long = C0_2.d(4282005817)
private val color171: Long = C0_2.d(4279111182)
private val color172: Long = C0_2.d(4280032027)


private val color173: Long = C0_2.d(4280295199)
private val color174: Long = C0_2.d(4280953386)
private val color175: Long = C0_2.d(4281676852)
private val color176: Long = C0_2.d(4294769404)
private val color177: Long = C0_2.d(4278190080)

private val color178: Long = C0_2.d(4291611340)
private val color179: Long = C0_2.d(4278190080)

private val color180: Long = C0_2.d(4294834938)
private val color181: Long = C0_2.d(4278190080)

private val color182: Long = C0_2.d(4291676875)
private val color183: Long = C0_2.d(4278190080)

private val color184: Long = C0_2.d(4294965754)
private val color185: Long = C0_2.d(4278190080)

private val color186: Long = C0_2.d(4291873227)
private val color187: Long = C0_2.d(4278190080)

private val color188: Long = C0_2.d(4294965753)
private val color189: Long = C0_2.d(4278190080)

private val color190: Long = C0_2.d(4294949553)
private val color191: Long = C0_2.d(4278190080)

private val color192: Long = C0_2.d(4279505683)
private val color193: Long = C0_2.d(4293255905)

private val color194: Long = C0_2.d(4279505683)
private val color195: Long = C0_2.d(4294967295)

private val color196: Long = C0_2.d(4282795850)
private val color197: Long = C0_2.d(4294703871)

private val color198: Long = C0_2.d(4291545806)
private val color199: Long = C0_2.d(4291545806)

private val color200: Long = C0_2.d(4278190080)
private val color201: Long = C0_2.d(4293255905)

private val color202: Long = C0_2.d(4278190080)
private val color203: Long = C0_2.d(4280953388)

private val color204: Long = C0_2.d(4279505683)
private val color205: Long = C0_2.d(4282005817)
private val color206: Long = C0_2.d(4279111182)


private val color207: Long = C0_2.d(4280032027)
private val color208: Long = C0_2.d(4280295199)
private val color209: Long = C0_2.d(4280953386)
private val color210: Long = C0_2.d(4281676852)

// Resolved from the theme object in the current composition.
@Composable
fun A_2.getIconColor(): Long {
    // Reads currentComposer, so this can run only during composition; the @Composable annotation
    // enforces that at compile time.
    return G0_2.a.a(currentComposer, G0_2.b).G()
}


/**
 * Getters exist only for color1–color35 and color106–color140; every other val is private to this
 * file.
 */
fun getColor1(): Long {
    return color1
}

fun getColor2(): Long {
    return color2
}

fun getColor3(): Long {
    return color3
}

fun getColor4(): Long {
    return color4
}

fun getColor5(): Long {
    return color5
}

fun getColor6(): Long {
    return color6
}

fun getColor7(): Long {
    return color7
}

fun getColor8(): Long {
    return color8
}

fun getColor9(): Long {
    return color9
}

fun getColor10(): Long {
    return color10
}

fun getColor11(): Long {
    return color11
}

fun getColor12(): Long {
    return color12
}

fun getColor13(): Long {
    return color13
}

fun getColor14(): Long {
    return color14
}

fun getColor15(): Long {
    return color15
}

fun getColor16(): Long {
    return color16
}

fun getColor17(): Long {
    return color17
}

fun getColor18(): Long {
    return color18
}

fun getColor19(): Long {
    return color19
}

fun getColor20(): Long {
    return color20
}

fun getColor21(): Long {
    return color21
}

fun getColor22(): Long {
    return color22
}

fun getColor23(): Long {
    return color23
}

fun getColor24(): Long {
    return color24
}

fun getColor25(): Long {
    return color25
}

fun getColor26(): Long {
    return color26
}

fun getColor27(): Long {
    return color27
}

fun getColor28(): Long {
    return color28
}

fun getColor29(): Long {
    return color29
}

fun getColor30(): Long {
    return color30
}

fun getColor31(): Long {
    return color31
}

fun getColor32(): Long {
    return color32
}

fun getColor33(): Long {
    return color33
}

fun getColor34(): Long {
    return color34
}

fun getColor35(): Long {
    return color35
}

/**
 * Numbering jumps from getColor35 to getColor106; getColorN always returns colorN.
 */
fun getColor106(): Long {
    return color106
}

fun getColor107(): Long {
    return color107
}

fun getColor108(): Long {
    return color108
}

fun getColor109(): Long {
    return color109
}

fun getColor110(): Long {
    return color110
}

fun getColor111(): Long {
    return color111
}

fun getColor112(): Long {
    return color112
}

fun getColor113(): Long {
    return color113
}

fun getColor114(): Long {
    return color114
}

fun getColor115(): Long {
    return color115
}

fun getColor116(): Long {
    return color116
}

fun getColor117(): Long {
    return color117
}

fun getColor118(): Long {
    return color118
}

fun getColor119(): Long {
    return color119
}

fun getColor120(): Long {
    return color120
}

fun getColor121(): Long {
    return color121
}

fun getColor122(): Long {
    return color122
}

fun getColor123(): Long {
    return color123
}

fun getColor124(): Long {
    return color124
}

fun getColor125(): Long {
    return color125
}

fun getColor126(): Long {
    return color126
}

fun getColor127(): Long {
    return color127
}

fun getColor128(): Long {
    return color128
}

fun getColor129(): Long {
    return color129
}

fun getColor130(): Long {
    return color130
}

fun getColor131(): Long {
    return color131
}

fun getColor132(): Long {
    return color132
}

fun getColor133(): Long {
    return color133
}

fun getColor134(): Long {
    return color134
}

fun getColor135(): Long {
    return color135
}

fun getColor136(): Long {
    return color136
}

fun getColor137(): Long {
    return color137
}

fun getColor138(): Long {
    return color138
}

fun getColor139(): Long {
    return color139
}

fun getColor140(): Long {
    return color140
}
