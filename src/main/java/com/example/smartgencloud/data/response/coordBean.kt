package com.example.smartgencloud.data.response

/**
 * 传感器曲线坐标 (genset/getConfigCoord); the screen that reads its points is outside this app's code.
 */
class coordBean
