package theme.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Top-level vals are computed once, when this file's class initializes, so each getter returns the
 * same Long on every call.
 */
private val color1: Long = Color(4278200662)
private val color2: Long = Color(4294967295)
private val color3: Long = Color(4280896381)
private val color4: Long = Color(4292732927)
private val color5: Long = Color(4278206304)
private val color6: Long = Color(4294967295)
private val color7: Long = Color(4281492357)
private val color8: Long = Color(4294967295)
private val color9: Long = Color(4283261044)
private val color10: Long = Color(4294967295)
private val color11: Long = Color(4292471551)
private val color12: Long = Color(4282010977)
private val color13: Long = Color(4290386458)
private val color14: Long = Color(4294967295)
private val color15: Long = Color(4294957782)
private val color16: Long = Color(4282449922)
/**
 * color17 and color19 take the same argument, as do color18 and color20.
 */
private val color17: Long = Color(4294638078)
private val color18: Long = Color(4279901215)
private val color19: Long = Color(4294638078)
private val color20: Long = Color(4279901215)
private val color21: Long = Color(4292928237)
private val color22: Long = Color(4282599247)
private val color23: Long = Color(4285822848)
private val color24: Long = Color(4291020496)
private val color25: Long = Color(4278190080)
private val color26: Long = Color(4281282612)
private val color27: Long = Color(4294045941)
private val color28: Long = Color(4289316863)
private val color29: Long = Color(4292532702)
private val color30: Long = Color(4294638078)
private val color31: Long = Color(4294967295)
private val color32: Long = Color(4294243320)
private val color33: Long = Color(4293848562)
private val color34: Long = Color(4293453804)
private val color35: Long = Color(4293124839)

/**
 * Many arguments here repeat the first block (color36 matches color1, color38 matches color3), yet
 * each val is independent: editing one never changes its twin.
 */
private val color36: Long = Color(4278200662)
private val color37: Long = Color(4294967295)
private val color38: Long = Color(4280896381)
private val color39: Long = Color(4294967295)
private val color40: Long = Color(4278206304)
private val color41: Long = Color(4294967295)
private val color42: Long = Color(4281492357)
private val color43: Long = Color(4294967295)
private val color44: Long = Color(4281484632)
private val color45: Long = Color(4294967295)
private val color46: Long = Color(4284708491)
private val color47: Long = Color(4294967295)
private val color48: Long = Color(4287365129)
private val color49: Long = Color(4294967295)
private val color50: Long = Color(4292490286)
private val color51: Long = Color(4294967295)
private val color52: Long = Color(4294638078)
private val color53: Long = Color(4279901215)
private val color54: Long = Color(4294638078)
private val color55: Long = Color(4279901215)
private val color56: Long = Color(4292928237)
private val color57: Long = Color(4282336075)
private val color58: Long = Color(4284178280)
private val color59: Long = Color(4286020484)
private val color60: Long = Color(4278190080)
private val color61: Long = Color(4281282612)
private val color62: Long = Color(4294045941)
private val color63: Long = Color(4289316863)
private val color64: Long = Color(4292532702)
private val color65: Long = Color(4294638078)
private val color66: Long = Color(4294967295)
private val color67: Long = Color(4294243320)
private val color68: Long = Color(4293848562)
private val color69: Long = Color(4293453804)
private val color70: Long = Color(4293124839)

private val color71: Long = Color(4278198857)
private val color72: Long = Color(4294967295)
private val color73: Long = Color(4280304500)
/**
 * color75 is declared before color74; no value depends on another, so the order has no effect.
 */
private val color75: Long = Color(4278199610)
private val color74: Long = Color(4294967295)

private val color76: Long = Color(4294967295)
private val color77: Long = Color(4279125864)

private val color78: Long = Color(4294967295)
private val color79: Long = Color(4279247925)


private val color80: Long = Color(4294967295)
private val color81: Long = Color(4281484632)

private val color82: Long = Color(4294967295)
private val color83: Long = Color(4283301890)

private val color84: Long = Color(4294967295)
private val color85: Long = Color(4287365129)

private val color86: Long = Color(4294967295)
private val color87: Long = Color(4294638078)
private val color88: Long = Color(4279901215)
private val color89: Long = Color(4294638078)
private val color90: Long = Color(4278190080)
private val color91: Long = Color(4292928237)
private val color92: Long = Color(4280296492)
private val color93: Long = Color(4282336075)
private val color94: Long = Color(4282336075)
private val color95: Long = Color(4278190080)
private val color96: Long = Color(4281282612)
private val color97: Long = Color(4294967295)
private val color98: Long = Color(4293258495)
private val color99: Long = Color(4292532702)
private val color100: Long = Color(4294638078)
private val color101: Long = Color(4294967295)
private val color102: Long = Color(4294243320)
private val color103: Long = Color(4293848562)
private val color104: Long = Color(4293453804)
private val color105: Long = Color(4293124839)

private val color106: Long = Color(4291348168)
private val color107: Long = Color(4281348146)
private val color108: Long = Color(4281808697)
private val color109: Long = Color(4291413961)

private val color110: Long = Color(4291348166)
private val color111: Long = Color(4281413681)
private val color112: Long = Color(4282203454)
private val color113: Long = Color(4292071633)
private val color114: Long = Color(4291610055)
private val color115: Long = Color(4281544497)
private val color116: Long = Color(4282005048)
private val color117: Long = Color(4291675848)
private val color118: Long = Color(4294948011)
private val color119: Long = Color(4285071365)
private val color120: Long = Color(4287823882)
private val color121: Long = Color(4294957782)
private val color122: Long = Color(4279505683)
private val color123: Long = Color(4293255905)
private val color124: Long = Color(4279505683)
private val color125: Long = Color(4293255905)
private val color126: Long = Color(4282795850)
private val color127: Long = Color(4291217098)
private val color128: Long = Color(4287664276)
private val color129: Long = Color(4282795850)
private val color130: Long = Color(4278190080)
private val color131: Long = Color(4293255905)
private val color132: Long = Color(4281413680)
private val color133: Long = Color(4284374624)
private val color134: Long = Color(4279505683)
private val color135: Long = Color(4282005817)
private val color136: Long = Color(4279111182)
private val color137: Long = Color(4280032027)
private val color138: Long = Color(4280295199)
private val color139: Long = Color(4280953386)
private val color140: Long = Color(4281676852)

/**
 * Each group of four here ends with the same argument, 4278190080, as color144.
 */
private val color141: Long = Color(4291611340)
private val color142: Long = Color(4279637528)
private val color143: Long = Color(4287729810)
private val color144: Long = Color(4278190080)

private val color145: Long = Color(4291676875)
private val color146: Long = Color(4279637527)
private val color147: Long = Color(4287795345)
private val color148: Long = Color(4278190080)

private val color149: Long = Color(4291873227)
private val color150: Long = Color(4279768343)
private val color151: Long = Color(4287991697)
private val color152: Long = Color(4278190080)

private val color153: Long = Color(4294949553)
private val color154: Long = Color(4281794561)
private val color155: Long = Color(4294923337)
private val color156: Long = Color(4278190080)


private val color157: Long = Color(4279505683)
private val color158: Long = Color(4293255905)
private val color159: Long = Color(4279505683)
private val color160: Long = Color(4294900473)
private val color161: Long = Color(4282795850)
private val color162: Long = Color(4291545806)
private val color163: Long = Color(4288914087)
private val color164: Long = Color(4286743431)
private val color165: Long = Color(4278190080)
private val color166: Long = Color(4293255905)
private val color167: Long = Color(4281018922)
private val color168: Long = Color(4282927178)

private val color169: Long = Color(4279505683)
private val color170: Long = Color(4282005817)
private val color171: Long = Color(4279111182)
private val color172: Long = Color(4280032027)


private val color173: Long = Color(4280295199)
private val color174: Long = Color(4280953386)
private val color175: Long = Color(4281676852)
private val color176: Long = Color(4294769404)
private val color177: Long = Color(4278190080)

private val color178: Long = Color(4291611340)
private val color179: Long = Color(4278190080)

private val color180: Long = Color(4294834938)
private val color181: Long = Color(4278190080)

private val color182: Long = Color(4291676875)
private val color183: Long = Color(4278190080)

private val color184: Long = Color(4294965754)
private val color185: Long = Color(4278190080)

private val color186: Long = Color(4291873227)
private val color187: Long = Color(4278190080)

private val color188: Long = Color(4294965753)
private val color189: Long = Color(4278190080)

private val color190: Long = Color(4294949553)
private val color191: Long = Color(4278190080)

private val color192: Long = Color(4279505683)
private val color193: Long = Color(4293255905)

private val color194: Long = Color(4279505683)
private val color195: Long = Color(4294967295)

private val color196: Long = Color(4282795850)
private val color197: Long = Color(4294703871)

private val color198: Long = Color(4291545806)
private val color199: Long = Color(4291545806)

private val color200: Long = Color(4278190080)
private val color201: Long = Color(4293255905)

private val color202: Long = Color(4278190080)
private val color203: Long = Color(4280953388)

private val color204: Long = Color(4279505683)
private val color205: Long = Color(4282005817)
private val color206: Long = Color(4279111182)


private val color207: Long = Color(4280032027)
private val color208: Long = Color(4280295199)
private val color209: Long = Color(4280953386)
private val color210: Long = Color(4281676852)

// Resolved from the theme object in the current composition.
@Composable
fun ColorScheme.getIconColor(): Long {
    // Reads currentComposer, so this can run only during composition; the @Composable annotation
    // enforces that at compile time.
    return MaterialTheme.INSTANCE.getColorScheme(currentComposer, MaterialTheme.`$stable`).G()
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
